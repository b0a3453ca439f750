package paywall

import android.content.Intent
import android.net.Uri
import app.auth.AuthRepository
import app.preferences.TokenManager
import com.fennevia.v2.main.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.media3.ui.PlayerView
import com.google.gson.JsonParser
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.ProvidersTestRunner
import start.bindMediaSessions
import testing.Backend
import testing.AllWindows
import testing.Semantics
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * The app (MainApplication, then MainActivity) opened by a signed-in user from the paywall link that the
 * ringtone list builds (Route.PAYWALL: service all, subscription): the paywall shows the backend's plans as
 * SKU cards (sku_selection_v0, Monthly chosen first); the user chooses Yearly, Continue asks the name, Proceed
 * places the order for Yearly and opens Razorpay's checkout (the page's video plays while the paywall shows and pauses
 * when the screen is left). The user cancels there, and
 * the backend, which takes no payment, keeps answering the order unpaid: the checkout ends failed, with Retry.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class PaywallLinkTest {
    @get:Rule val dir = TemporaryFolder()

    @Test
    fun paywallLinkPlansAndAnUnpaidPurchase() {
        val app = RuntimeEnvironment.getApplication()
        val seed = Backend.seed()
        val page = seed.getAsJsonObject("paywall_pages").getAsJsonObject("default")
        page.add("widgets", com.google.gson.JsonArray().apply {
            add(JsonParser.parseString("""{"type":"generic_media_widget_v0","widget_id":"vip_video","media":{"url":"http://127.0.0.1:8089/vip.mp4"},"aspect_ratio":8.0}"""))
            addAll(page.getAsJsonArray("widgets"))
        })
        val stub = Backend.start(Backend.seedFile(dir, seed))
        try {
            val koin = GlobalContext.get()
            runBlocking { koin.get<TokenManager>().saveSession(Backend.signInByOtp(koin.get<AuthRepository>(), "9876543270")) }
            bindMediaSessions(app)
            val link = Uri.parse("shrineapp://open/paywallv2?service=all&paywall_type=subscription&entry_source=ringtone")
            val launched = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, link).setPackage(app.packageName)).setup()
            val activity = launched.get()
            val ui = AllWindows()
            assertTrue("the paywall's plans: ${ui.texts()}", ui.awaitText("Yearly"))
            assertTrue(listOf("Temple Plus VIP Membership", "Choose your plan", "Monthly", "₹99 / month", "₹899 / year", "₹1,188", "Join Temple Plus VIP", "Today: VIP benefits start").all { it in ui.texts() })
            assertEquals(listOf(true, false), (0..1).map { ui.node("paywall_sku_list_item_$it").config[SemanticsProperties.Selected] })
            // The page's video plays (autoplay) while the paywall shows, and pauses once the screen is left.
            fun video() = generateSequence(listOf<View>(activity.window.decorView)) { views ->
                views.flatMap { (it as? ViewGroup)?.children?.toList().orEmpty() }.ifEmpty { null }
            }.flatten().filterIsInstance<PlayerView>().first().player!!
            ui.frames()
            assertTrue("the video plays", video().playWhenReady)
            launched.pause()
            ui.frames()
            assertTrue("the video paused", !video().playWhenReady)
            launched.resume()
            ui.frames()
            ui.click("paywall_sku_list_item_1")
            assertEquals(listOf(false, true), (0..1).map { ui.node("paywall_sku_list_item_$it").config[SemanticsProperties.Selected] })

            ui.clickText("Continue")
            assertTrue("the name sheet: ${ui.texts()}", ui.awaitText("Proceed"))
            assertTrue(ui.enabled("paywall_name_entry_sheet_close_button"))
            ui.nodes().first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("Asha"))
            ui.frames()
            ui.clickText("Proceed")
            // Razorpay's checkout opens for the stand-in's order; the user cancels it there.
            val deadline = System.currentTimeMillis() + 30_000
            while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < deadline) ui.frames()
            assertEquals("com.razorpay.CheckoutActivity", shadowOf(activity).nextStartedActivity?.component?.className)
            assertEquals("[\"temple_plus_vip_yearly\"]", backendstub.BackendStub.lastPaywallOrder()?.get("item_ids").toString())
            activity.onPaymentError(0, "Payment processing cancelled by user", null)
            while ("Retry" !in ui.texts() && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                Thread.sleep(50)
            }
            assertTrue("the unpaid order: ${ui.texts()}", "Payment verification timed out" in ui.texts())
            ui.clickText("Retry")
            assertTrue("the plans again: ${ui.texts()}", ui.awaitText("Continue"))
        } finally {
            stub.stop()
        }
    }
}

private fun Semantics.clickText(text: String) {
    nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && SemanticsActions.OnClick in n.config }
        .config[SemanticsActions.OnClick].action!!()
    frames()
}

