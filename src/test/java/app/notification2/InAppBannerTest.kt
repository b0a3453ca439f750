/*
 * Boots MainActivity from the launcher intent with the app's Koin graph against the stub, signed
 * in by OTP, and waits for Home. It then hands a Notification2 straight to
 * MqttClient2.handleNotification and follows the banner to the status screen. tags() reads the
 * window's semantics again on each call, so the loops below see fresh nodes.
 */
package app.notification2

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.AuthRepository
import app.connection.MqttClient2
import app.messages.MqttActionAttr
import app.messages.MqttCta
import app.messages.Notification2
import app.preferences.TokenManager
import com.fennevia.v2.main.MainActivity
import kotlinx.coroutines.runBlocking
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
 * An MQTT notification that reaches the app while it is in front (NotificationDisplayer sends it to EventEmitter
 * instead of the tray) shows as the in-app banner (its body) over Home; a tap on it opens its CTA link's screen.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class InAppBannerTest {
    @Test
    fun pushInFrontShowsBannerAndTapOpensLink() {
        val app = RuntimeEnvironment.getApplication()
        val stub = Backend.start()
        try {
            val koin = GlobalContext.get()
            // The session is stored before the activity starts, so Home loads for a signed-in
            // user.
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543210")) }
            bindMediaSessions(app)
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
            val root = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get().window.decorView
            val ui = WindowSemantics { root }
            fun tags() = ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) }
            // Home's text must show before the push is sent, so the app is in front when it
            // arrives.
            assertTrue(ui.awaitText("Today's bhakti"))

            // runBlocking returns only after handleNotification has finished.
            runBlocking {
                koin.get<MqttClient2>().handleNotification(
                    Notification2(
                        type = "order_update", timestamp = System.currentTimeMillis(), title = "Your order is placed",
                        body = "See its status", cta = MqttCta(actionAttr = MqttActionAttr("https://shrine-app.example/status")),
                    ),
                )
            }
            assertTrue("the banner shows: ${ui.texts()}", ui.awaitText("See its status"))
            ui.click("notifications_banner_default")
            // Renders up to 100 more frames, stopping once the status screen's tag appears; the
            // next line fails if it never does.
            repeat(100) { if ("status_screen" !in tags()) ui.frames() }
            assertTrue("status screen: ${tags()}", "status_screen" in tags())
        } finally {
            stub.stop()
        }
    }
}
