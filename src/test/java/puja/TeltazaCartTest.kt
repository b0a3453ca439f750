package puja

import android.view.View
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import androidx.compose.ui.platform.WindowRecomposerPolicy
import androidx.compose.ui.platform.createLifecycleAwareWindowRecomposer
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backendstub.BackendStub
import com.fennevia.v2.main.MainActivity
import kotlinx.coroutines.CancellationException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.ProvidersTestRunner

/**
 * A Teltaza store's link opens its page; an item added there posts the cart, and the checkout bar opens the cart page, whose list
 * holds the item over its pay CTA, and its astro add-on, tapped, is added to the cart and, tapped again, taken out, the cart
 * following the stand-in's answer. Pay places the order with the stand-in, keeping the cart's total and details for the
 * payment page, and Razorpay's checkout opens; cancelled there, the
 * payment page shows its failed screen with a retry.
 */
@OptIn(InternalComposeUiApi::class)
@RunWith(ProvidersTestRunner::class)
@Config(application = com.fennevia.MainApplication::class)
class TeltazaCartTest {
    @Test
    fun itemAddedShowsInTheCartAndPayPlacesTheOrder() {
        // endless animations (the payment page's loader) don't run, as in PujaBookingFormTest
        WindowRecomposerPolicy.setFactory { view ->
            view.createLifecycleAwareWindowRecomposer(object : InfiniteAnimationPolicy {
                override suspend fun <R> onInfiniteOperation(block: suspend () -> R): R = throw CancellationException()
            })
        }
        openLink("shrineapp://app/teltaza/store?store_id=kashi_vishwanath") { ui ->
            assertTrue("store: ${ui.texts()}", ui.awaitText("Bilva patra offering"))
            // the first SKU card's Add
            ui.nodes().first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Add" } && SemanticsActions.OnClick in node.config }
                .config[SemanticsActions.OnClick].action!!()
            assertTrue("bar: ${ui.texts()}", ui.awaitText("1 item"))
            ui.click("teltaza_checkout_cta")
            // the cart page: its list holds the item, its pay CTA the total
            assertTrue("cart: ${ui.texts()}", ui.awaitText("× 1"))
            assertTrue(ui.texts().toString(), ui.texts().containsAll(listOf("Review Order", "Bilva patra offering", "₹51", "Proceed")))
            ui.node("teltaza_cart_list")
            ui.node("teltaza_cart_cta_pay_now")
            // the astro add-on: tapped, the cart is posted with it and the stand-in's answer marks it added, in the total
            ui.click("teltaza_astro_add_on_cta")
            assertTrue("add-on added: ${ui.texts()}", ui.awaitText("Added") && ui.awaitText("₹150"))
            ui.click("teltaza_astro_add_on_cta")
            assertTrue("add-on removed: ${ui.texts()}", ui.awaitText("Add") && "₹150" !in ui.texts())

            ui.click("teltaza_checkout_cta")
            val activity = (ui as AppWindows).roots().map { (it as View).context }.filterIsInstance<MainActivity>().first()
            assertTrue((1..500).any { ui.frames(); Thread.sleep(20); shadowOf(activity).peekNextStartedActivity() != null })
            assertNotNull("order placed", BackendStub.lastAuthorization("orders/place-order"))
            // the cart's total and details are kept for the payment page's events
            assertEquals("51", checkout.ColorInterpolator.cartValueDiscounted)
            assertTrue(checkout.ColorInterpolator.cartDetailsJson, "\"cart_item_count\":1" in checkout.ColorInterpolator.cartDetailsJson)
            assertEquals("com.razorpay.CheckoutActivity", shadowOf(activity).nextStartedActivity?.component?.className)
            activity.onPaymentError(0, "Payment processing cancelled by user", null)
            val tags = { ui.nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.TestTag) } }
            assertTrue("payment: ${ui.texts()}", (1..300).any { ui.frames(); ui.layout(); Thread.sleep(20); "payment_gateway_failed" in tags() })
            ui.node("payment_gateway_retry")
        }
    }
}
