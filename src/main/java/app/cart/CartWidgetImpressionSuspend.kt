/*
 * Sends one cart-screen impression event for either the FAQ widget or the bill widget, chosen by
 * variant, as a coroutine block that takes two inputs. invoke takes a CoroutineScope and a
 * Continuation, builds a fresh copy through create that keeps every captured value and the
 * variant, and runs invokeSuspend on it at once. invokeSuspend builds a property map from the
 * captured store, section, cart, tip and bill values plus two values read from the view model. It
 * then hands the map to the analytics tracker together with the screen, widget and impression
 * action. The block has no suspension point and always ends by returning Unit.
 */
package app.cart

import app.analytics2.CartEventTracker
import async.SuspendBlock
import app.checkout.CheckoutViewModel
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import results.ResultChecks
import analytics4.CamAnalyticsTracker

/**
 * Cart-screen impression of the FAQ widget (variant 0) or the bill widget (variant 1).
 */
class CartWidgetImpressionSuspend(
    val tracker: CartEventTracker,
    val storeId: String,
    val sectionPosition: Int,
    val previousScreen: String?,
    val cartItems: List<*>?,
    val tipAmount: Int?,
    val billDetails: Map<*, *>?,
    val viewModel: CheckoutViewModel,
    continuation: Continuation<*>?,
    val variant: Int,
) : SuspendBlock(2, continuation), Function2<Any?, Any?, Any?> {

    /**
     * Returns a new instance bound to completion, and value is ignored. Both branches copy all
     * captured fields and pass the variant they were reached from, so a copy always reports the
     * same widget as the original.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> {
        when (variant) {
            0 -> {
                return CartWidgetImpressionSuspend(
                    tracker, storeId, sectionPosition, previousScreen, cartItems, tipAmount, billDetails, viewModel,
                    completion, 0,
                )
            }
            else -> {
                return CartWidgetImpressionSuspend(
                    tracker, storeId, sectionPosition, previousScreen, cartItems, tipAmount, billDetails, viewModel,
                    completion, 1,
                )
            }
        }
    }

    /**
     * Both casts throw ClassCastException if the caller passes anything other than a
     * CoroutineScope and a Continuation. The two branches do the same thing: the work runs on the
     * new copy, not on this instance.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val continuation = p2 as Continuation<*>
        return when (variant) {
            0 -> (create(scope, continuation) as CartWidgetImpressionSuspend).invokeSuspend(Unit)
            else -> (create(scope, continuation) as CartWidgetImpressionSuspend).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                // Rethrows if the block was resumed with a failed result, before any event is
                // built.
                ResultChecks.throwOnFailure(result)
                // A tip counts as selected only for a positive amount, so null, 0 or a negative
                // amount give false.
                var tipSelected = true
                if (tipAmount == null || tipAmount <= 0) {
                    tipSelected = false
                }
                // This is kept apart from tipSelected. A tip of 0 yields TIP_SELECTED "false" yet
                // still sends TIP_AMOUNT "0", and only a null tip leaves the amount out.
                val tipText = tipAmount?.toString()
                val fulfilment = viewModel.fulfilmentType
                // A blank fulfilment type is turned into null, so the map below leaves the key
                // out.
                val fulfilmentType = if (!fulfilment.isBlank()) fulfilment else null
                val poweredBy = viewModel.poweredBy()
                val analytics = tracker.tracker
                val screen = ScreenName.TELTAZA_CART
                val widget = Widget.FAQ
                val action = Action.IMPRESSION
                // Optional entries are skipped rather than stored as null, because the map's value
                // type is the non-null Any.
                val event = buildMap<Any, Any> {
                    put(EventProperty.ACTION_TYPE, action.value)
                    put(EventProperty.ELEMENT_TYPE, "Widget")
                    put(EventProperty.ELEMENT_NAME, "FAQs")
                    // Only the FAQ variant sends an element position, and it is always "0". The
                    // bill variant has no such entry.
                    put(EventProperty.ELEMENT_POSITION, 0.toString())
                    put(EventProperty.SECTION_NAME, "FAQs")
                    put(EventProperty.SECTION_POSITION, sectionPosition.toString())
                    put(EventProperty.CURRENT_SCREEN, "Teltaza_Cart")
                    put(EventProperty.STORE_ID, storeId)
                    // The key is left out when poweredBy is null and also when it is blank.
                    if (poweredBy != null && !poweredBy.isBlank()) {
                        put(EventProperty.POWERED_BY, poweredBy)
                    }
                    if (fulfilmentType != null && !fulfilmentType.isBlank()) {
                        put(EventProperty.FULFILMENT_TYPE, fulfilmentType)
                    }
                    // A null previous screen, null cart items and null bill details are each left
                    // out, while a present but empty list or map is still sent.
                    if (previousScreen != null) {
                        put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
                    }
                    if (cartItems != null) {
                        put(EventProperty.CART_ITEMS, cartItems)
                    }
                    put(EventProperty.TIP_SELECTED, tipSelected.toString())
                    if (tipText != null) {
                        put(EventProperty.TIP_AMOUNT, tipText)
                    }
                    if (billDetails != null) {
                        put(EventProperty.BILL_DETAILS, billDetails)
                    }
                }
                (analytics as CamAnalyticsTracker).track(screen, widget, action, event)
                // Nothing is awaited, so the block completes within a single call to
                // invokeSuspend.
                return Unit
            }
            else -> {
                ResultChecks.throwOnFailure(result)
                var tipSelected = false
                // This is the same rule as in the FAQ branch, written the other way round:
                // selected only when the amount is non-null and above zero.
                if (tipAmount != null && tipAmount > 0) {
                    tipSelected = true
                }
                val tipText = tipAmount?.toString()
                val fulfilment = viewModel.fulfilmentType
                val fulfilmentType = if (!fulfilment.isBlank()) fulfilment else null
                val poweredBy = viewModel.poweredBy()
                val analytics = tracker.tracker
                val screen = ScreenName.TELTAZA_CART
                val widget = Widget.BILL
                val action = Action.IMPRESSION
                // The keys match the FAQ event, except that element and section are named "Bill"
                // and no element position is included.
                val event = buildMap<Any, Any> {
                    put(EventProperty.ACTION_TYPE, action.value)
                    put(EventProperty.ELEMENT_TYPE, "Widget")
                    put(EventProperty.ELEMENT_NAME, "Bill")
                    put(EventProperty.SECTION_NAME, "Bill")
                    put(EventProperty.SECTION_POSITION, sectionPosition.toString())
                    put(EventProperty.CURRENT_SCREEN, "Teltaza_Cart")
                    put(EventProperty.STORE_ID, storeId)
                    if (poweredBy != null && !poweredBy.isBlank()) {
                        put(EventProperty.POWERED_BY, poweredBy)
                    }
                    if (fulfilmentType != null && !fulfilmentType.isBlank()) {
                        put(EventProperty.FULFILMENT_TYPE, fulfilmentType)
                    }
                    if (previousScreen != null) {
                        put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
                    }
                    if (cartItems != null) {
                        put(EventProperty.CART_ITEMS, cartItems)
                    }
                    put(EventProperty.TIP_SELECTED, tipSelected.toString())
                    if (tipText != null) {
                        put(EventProperty.TIP_AMOUNT, tipText)
                    }
                    if (billDetails != null) {
                        put(EventProperty.BILL_DETAILS, billDetails)
                    }
                }
                (analytics as CamAnalyticsTracker).track(screen, widget, action, event)
                return Unit
            }
        }
    }
}
