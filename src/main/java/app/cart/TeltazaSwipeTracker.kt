/*
 * Reports a swipe in the SKU carousel as one SWIPE event on the Teltaza cart screen's
 * recommendation widget. invoke gets the card position, swipe count and direction, and looks up
 * the item at that position. It reads cart totals, box details, fulfilment type and poweredBy from
 * its constructor state at call time. It builds the properties itself and sends them straight to
 * eventTracker.tracker, adding optional fields only when they are non-null and, for poweredBy and
 * fulfilment, non-blank.
 */
package app.cart

import androidx.compose.runtime.State
import app.analytics2.CartEventTracker
import app.checkout.CartListState
import app.common.Triplet
import app.events.EventBuilder
import kotlin.jvm.functions.Function3 as ActionCallback
import analytics4.EventAction
import app.widgets.SkuCarouselWidget
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget

class TeltazaSwipeTracker(
    val section: SkuCarouselWidget,
    val eventTracker: CartEventTracker,
    val storeId: String,
    val sectionPosition: Int,
    val previousScreen: String?,
    val prasadBox: Triplet<String, String, String>?,
    val cartState: CartListState,
    val quantities: State<Map<String, Int>>
) : ActionCallback<Int, Int, String, Unit> {
    override fun invoke(position: Int, swipeCount: Int, swipeDirection: String) {
        val section = this.section
        val items = section.items
        // An out-of-range position gives a null item. The event is still sent, with an empty
        // element name, no item name or price, and an item quantity of 0.
        val item = items.getOrNull(position)
        val totalQuantity = quantities.value.values.filter { it > 0 }.sum()
        val skuName = item?.name ?: ""

        val detailsBuilder = EventBuilder()
        // Element details carry the section's item count and title, with an empty title when the
        // section has no header.
        detailsBuilder.put("item_count", items.size)
        detailsBuilder.put("section_title", section.header?.title ?: "")
        val elementDetails = detailsBuilder.build()

        val prasadBox = this.prasadBox
        val prasadBoxName = prasadBox?.first
        val prasadBoxPrice = prasadBox?.second
        val prasadBoxDiscountedPrice = prasadBox?.third
        val itemName = item?.name
        val itemPrice = item?.let { it.price.toString() }
        val itemId = item?.id
        // Quantity of this item only: with quantities {a=3}, item a gives 3, and any id not in the
        // map gives 0.
        val itemQuantity = if (itemId != null) quantities.value[itemId] ?: 0 else 0
        val fulfilmentType = cartState.fulfilmentType.takeIf { !it.isBlank() }
        val poweredBy = cartState.poweredBy()

        val tracker = eventTracker.tracker
        val properties = EventBuilder()
        properties.put(EventProperty.ACTION_TYPE, EventAction.SCROLLED.value)
        properties.put(EventProperty.ELEMENT_TYPE, "Widget")
        properties.put(EventProperty.ELEMENT_NAME, skuName)
        properties.put(EventProperty.ELEMENT_POSITION, position.toString())
        // Section name and current screen are fixed strings, not taken from the section or the
        // caller.
        properties.put(EventProperty.SECTION_NAME, "Populars")
        properties.put(EventProperty.CURRENT_SCREEN, "Teltaza_Cart")
        properties.put(EventProperty.STORE_ID, storeId)
        if (poweredBy != null && !poweredBy.isBlank()) {
            properties.put(EventProperty.POWERED_BY, poweredBy)
        }
        if (fulfilmentType != null && !fulfilmentType.isBlank()) {
            properties.put(EventProperty.FULFILMENT_TYPE, fulfilmentType)
        }
        // QUANTITY is the cart-wide total of positive counts, while ITEM_QUANTITY below is this
        // item's own count.
        properties.put(EventProperty.QUANTITY, totalQuantity.toString())
        if (swipeDirection != null) {
            properties.put(EventProperty.SWIPE_DIRECTION, swipeDirection)
        }
        properties.put(EventProperty.SWIPE_COUNT, swipeCount.toString())
        if (elementDetails != null) {
            properties.put(EventProperty.ELEMENT_DETAILS, elementDetails)
        }
        properties.put(EventProperty.SECTION_POSITION, sectionPosition.toString())
        val previousScreen = this.previousScreen
        if (previousScreen != null) {
            properties.put(ScreenProperty.PREVIOUS_SCREEN, previousScreen)
        }
        if (prasadBoxName != null) {
            properties.put(EventProperty.PRASAD_BOX_NAME, prasadBoxName)
        }
        if (prasadBoxPrice != null) {
            properties.put(EventProperty.PRASAD_BOX_PRICE, prasadBoxPrice)
        }
        if (prasadBoxDiscountedPrice != null) {
            properties.put(EventProperty.PRASAD_BOX_DISCOUNTED_PRICE, prasadBoxDiscountedPrice)
        }
        // The position is sent twice, as ELEMENT_POSITION and as ITEM_POSITION, both as strings.
        properties.put(EventProperty.ITEM_POSITION, position.toString())
        if (itemName != null) {
            properties.put(EventProperty.ITEM_NAME, itemName)
        }
        if (itemPrice != null) {
            properties.put(EventProperty.ITEM_PRICE, itemPrice)
        }
        properties.put(EventProperty.ITEM_QUANTITY, itemQuantity.toString())
        tracker.trackEvent(ScreenName.TELTAZA_CART, Widget.RECOMMENDATION, Action.SWIPE, properties.build())
    }
}
