/*
 * Reports cart page scroll depth as swipe events, one for each threshold in
 * CartPayload.swipeThresholds that the emitted percentage reaches. The initialized flag and the
 * seen set are owned by the caller and shared across emissions: the first emission only seeds the
 * set, and later ones report each newly reached threshold once. Every event is built from the tip,
 * cart items, cart summary and bill details as they stand when the threshold is crossed.
 */
package app.cart

import app.analytics2.CartEventTracker
import androidx.compose.runtime.State
import checkout.CartSummary
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import analytics4.CamAnalyticsTracker
import analytics4.EventAction

class CartScrollTracker(
    val initialized: Ref.BooleanRef,
    val seenThresholds: MutableSet<Int>,
    val analytics: CartEventTracker,
    val storeId: String,
    val previousScreen: String?,
    val billDetails: Map<*, *>?,
    val cart: CartSummary,
    val tipAmount: State<Int?>,
    val cartItems: State<Map<*, *>>,
) : FlowCollector<Int>
{
    override suspend fun emit(pct: Int) {
        if (!initialized.element) {
            initialized.element = true
            // The first emission only records thresholds already passed, without reporting them.
            seenThresholds.addAll(CartPayload.swipeThresholds.filter { it <= pct })
            return
        }
        for (t in CartPayload.swipeThresholds) {
            // Thresholds are tested in list order and add fails for any already seen, so one large
            // jump can report several thresholds in a single call while none is ever reported
            // twice.
            if (pct >= t && seenThresholds.add(t)) {
                val tip = tipAmount.value
                val items = CartPayload.itemsPayload(cartItems.value)
                // The count is the size of the seen set after this add, so it also includes
                // thresholds seeded silently on the first emission.
                val count = seenThresholds.size
                // A null or zero tip counts as not selected, yet a zero tip still sends its amount
                // string.
                val tipApplied = tip != null && tip > 0
                val tipAmtStr = tip?.toString()
                // A blank fulfilment type becomes null and is then left out of the properties.
                val fulfType = cart.fulfilmentType.takeUnless { it.isBlank() }
                val poweredBy = cart.poweredBy()
                val tracker = analytics.tracker
                val billDetails = billDetails
                val previousScreen = previousScreen
                val properties = buildMap {
                    put(EventProperty.ACTION_TYPE, EventAction.SCROLLED.value)
                    put(EventProperty.ELEMENT_TYPE, "Page")
                    put(EventProperty.ELEMENT_NAME, "Page")
                    put(EventProperty.SECTION_NAME, "Page")
                    put(EventProperty.CURRENT_SCREEN, "Teltaza_cart")
                    put(EventProperty.STORE_ID, storeId)
                    if (poweredBy != null && !poweredBy.isBlank()) {
                        put(EventProperty.POWERED_BY, poweredBy)
                    }
                    if (fulfType != null && !fulfType.isBlank()) {
                        put(EventProperty.FULFILMENT_TYPE, fulfType)
                    }
                    put(EventProperty.SWIPE_PERCENTAGE, t.toString())
                    put(EventProperty.SWIPE_DIRECTION, "down")
                    put(EventProperty.SWIPE_COUNT, count.toString())
                    if (previousScreen != null) {
                        put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
                    }
                    if (items != null) {
                        put(EventProperty.CART_ITEMS, items)
                    }
                    put(EventProperty.TIP_SELECTED, tipApplied.toString())
                    if (tipAmtStr != null) {
                        put(EventProperty.TIP_AMOUNT, tipAmtStr)
                    }
                    if (billDetails != null) {
                        put(EventProperty.BILL_DETAILS, billDetails)
                    }
                }
                (tracker as CamAnalyticsTracker).logEvent(ScreenName.TELTAZA_CART, Widget.PAGE, Action.SWIPE, properties)
            }
        }
    }
}
