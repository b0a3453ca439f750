/*
 * Places a puja order through the app's OrderApi from Koin right after signing in. It then
 * launches MainActivity from the launcher and polls Home's semantics for the order status tracker
 * card. Both steps share one runBlocking, so the order is placed with the session just saved. The
 * card's first two texts must be the returned order id and payment_pending.
 */
package puja

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import api.OrderApi
import app.auth.AuthRepository
import app.preferences.TokenManager
import app.ui6.ApiStateSuccess
import com.fennevia.v2.main.MainActivity
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.ProvidersTestRunner
import start.bindMediaSessions
import testing.Backend
import testing.WindowSemantics

/**
 * A signed-in user who has booked a puja (the stand-in keeps the order unpaid) opens the app: Home shows the order's
 * status, as the stand-in's order status tracker gives it for the user's orders.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class OrderStatusHomeTest {

    @Test
    fun bookedOrderShowsItsStatusOnHome() {
        val app = RuntimeEnvironment.getApplication()
        val stub = Backend.start()
        try {
            val koin = GlobalContext.get()
            // The cast to ApiStateSuccess throws ClassCastException if placing the order returns
            // another state, which ends the test there.
            val orderId = runBlocking {
                koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543211"))
                (koin.get<OrderApi>().placeOrder(buildJsonObject { put("service_type", "puja"); put("store_id", "ganesh-puja") }) as ApiStateSuccess).data.orderId
            }
            bindMediaSessions(app)
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val root = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get().window.decorView
            // WindowSemantics reads only the activity's decor view, so the card has to be in the
            // main window, not in a sheet or dialog.
            val ui = WindowSemantics { root }
            fun card() = ui.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "global_order_status_tracker_card" }
                ?.config?.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
            // Polls up to 1500 times at 20 ms, about 30 seconds, and any stops at the first match.
            // take(2) compares only the first two texts, so the card may carry more.
            assertTrue("Home: ${ui.texts()}", (1..1500).any { ui.frames(); ui.layout(); Thread.sleep(20); card().take(2) == listOf(orderId, "payment_pending") })
        } finally {
            stub.stop()
        }
    }
}
