@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE") // CAM.reset is internal (the app and its tests are one module)

package puja

import analytics4.AnalyticsTracker
import analytics4.CamAnalyticsTracker
import android.view.View
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import com.a4b.cam.CAM
import com.a4b.cam.CAMClientConfig
import com.a4b.cam.CAMConfig
import kotlinx.coroutines.Dispatchers
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.RuntimeEnvironment
import testing.RecordingAnalytics
import com.fennevia.v2.main.MainActivity
import kotlinx.coroutines.CancellationException
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.ProvidersTestRunner

/**
 * From the `puja` link to the booking form: the Ganesh Puja card opens its L2 page, whose book button
 * opens the package list; its first package goes on to the cart review and its Proceed to the
 * sankalp form. The form refuses an empty name, then a name shorter than the field's minimum, with
 * the field's message. With a full name, a WhatsApp number and the delivery address (its PIN code brings the city and state; one the stand-in doesn't deliver to is named under the field and holds the form back)
 * the form opens the sankalp confirmation (each check reports its outcome: the refused fields, then the Proceed click), whose Proceed goes on to the payment: the stand-in places the order,
 * Razorpay's checkout opens and is cancelled there, and the order's failed screen shows with its retry.
 */
@OptIn(InternalComposeUiApi::class)
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class PujaBookingFormTest {

    @Test
    fun shortNamesAreRefusedAndAFullFormGoesToPayment() {
        // endless animations (the payment page's loader) don't run, as in start/WebViewLinkTest
        WindowRecomposerPolicy.setFactory { view ->
            view.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
                override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException()
            })
        }
        val recorder = RecordingAnalytics()
        CAM.reset()
        val tracker = CamAnalyticsTracker(CAM.initialize(CAMConfig.Builder().addClient(CAMClientConfig(recorder)).ioDispatcher(Dispatchers.Unconfined).build()), RuntimeEnvironment.getApplication())
        loadKoinModules(module { single { tracker }; single<AnalyticsTracker> { tracker } })
        val sent = { recorder.events.map { it.attributes.orEmpty() }.filter { it["current_screen"] == "Puja_cart_sankalp_from" } }
        openLink("shrineapp://app/puja") { ui ->
            assertTrue(ui.awaitText("Ganesh Puja"))
            ui.tap("Ganesh Puja")
            assertTrue(ui.awaitText("501"))
            ui.click("puja_screen_bottom_bar_cta")
            assertTrue("packages: ${ui.texts()}", ui.awaitSheet())
            ui.click("puja_generic_sdui_bottom_sheet_cta")
            assertTrue("cart review: ${ui.texts()}", ui.awaitText("Proceed"))
            assertTrue(ui.texts().toString(), "₹501" in ui.texts())
            ui.tap("Proceed")
            assertTrue("form: ${ui.texts()}", ui.awaitText("Names for the sankalp"))

            val name = "lorvirel_field_member_details.0.name"
            ui.click("lorvirel_submit")
            assertTrue("empty name marked", SemanticsProperties.Error in ui.node(name).config)
            assertFalse("Enter at least 2 letters" in ui.texts())
            assertTrue("refused: ${sent()}", sent().any { it["error_field"] == "member_details.0.name" && it["error_message"] == "required" })
            assertTrue(sent().any { it["element_type"] == "form" && it["outcome"].toString().startsWith("errors:") })

            ui.type(name, "A")
            assertTrue("first edit: ${sent()}", sent().any { it["element_name"] == "name" && it["element_type"] == "Text_field" && it["click_type"] == "field_edit" })
            ui.click("lorvirel_submit")
            assertTrue("short name: ${ui.texts()}", "Enter at least 2 letters" in ui.texts())
            assertTrue(SemanticsProperties.Error in ui.node(name).config)

            ui.type(name, "Ram Sharma")
            // the delivery address, opened from its button: its PIN code brings the city and state (the stand-in's lookup)
            ui.tap("Prasad delivery address")
            ui.frames()
            ui.layout()
            val address = "lorvirel_field_delivery_address."
            // a PIN code the stand-in doesn't deliver to is named under the field
            ui.type(address + "pincode", "744101")
            val pinError = { ui.nodes().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "lorvirel_pin_code_error" }?.config?.get(SemanticsProperties.Text)?.single()?.text?.trimEnd('\u200B') }
            assertTrue("pin: ${ui.texts()}", (1..100).any { ui.frames(); ui.layout(); Thread.sleep(20); pinError() == "We don't deliver to this PIN code yet" })
            // while it stands the form is not checked: a PIN code cut short mid-edit is not marked
            ui.type(address + "pincode", "7441")
            ui.click("lorvirel_submit")
            assertFalse("unchecked", SemanticsProperties.Error in ui.node(address + "pincode").config)
            ui.type(address + "pincode", "400028")
            val value = { tag: String -> ui.node(tag).config.getOrNull(SemanticsProperties.EditableText)?.text }
            assertTrue("city: ${value(address + "city")}", (1..100).any { ui.frames(); ui.layout(); Thread.sleep(20); value(address + "city") == "Mumbai" })
            assertEquals("Maharashtra", value(address + "state"))
            assertEquals(null, pinError())
            ui.type(address + "house_details", "12 Shanti Niwas")
            ui.type(address + "area", "Dadar West")
            // the empty WhatsApp number is refused, marked where the list brings it
            ui.click("lorvirel_submit")
            val tags = { ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) } }
            val phone = "lorvirel_field_contact_details.whatsapp_number"
            assertTrue("phone: ${ui.texts()}", (1..100).any { ui.frames(); ui.layout(); Thread.sleep(20); phone in tags() })
            assertTrue(SemanticsProperties.Error in ui.node(phone).config)
            ui.type(phone, "9876543210")
            ui.click("lorvirel_submit")
            assertTrue("confirm: ${ui.texts()}", (1..100).any { ui.frames(); ui.layout(); Thread.sleep(20); "sankalp_confirm" in tags() })
            assertTrue("proceed: ${sent()}", sent().any { it["element_name"] == "Proceed" && it["outcome"] == null && it["total_members_filled"] == "1" })
            ui.click("sankalp_confirm")
            // Razorpay's checkout opens for the stand-in's order; the user cancels it there
            val activity = (ui as AppWindows).roots().map { (it as View).context }.filterIsInstance<MainActivity>().first()
            assertTrue((1..500).any { ui.frames(); Thread.sleep(20); shadowOf(activity).peekNextStartedActivity() != null })
            assertEquals("com.razorpay.CheckoutActivity", shadowOf(activity).nextStartedActivity?.component?.className)
            activity.onPaymentError(0, "Payment processing cancelled by user", null)
            assertTrue("payment: ${ui.texts()}", (1..300).any { ui.frames(); ui.layout(); Thread.sleep(20); "payment_gateway_failed" in tags() })
            ui.node("payment_gateway_retry")
        }
    }
}
