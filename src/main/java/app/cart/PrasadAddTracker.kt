/*
 * Handles one quantity change for a single prasad item when called with the new quantity. The old
 * quantity is read from the shared cart state map, and comparing the two gives the click type. A
 * widget click event is built with nested item details and sent through the cart tracker. The
 * change is then passed to onQuantityChangeRequested, along with the cart store, view model, cart
 * state and all four flags. This class only reads cartState and never writes to any flag itself,
 * so tracking always happens before the change is forwarded.
 */
package app.cart

import cart.AstroAddOnPayload
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import analytics4.EventAction
import app.checkout.CheckoutViewModel
import app.analytics2.CartEventTracker
import app.widgets.PrasadData
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.EventProperty
import com.a4b.cam.constants.ScreenName
import com.a4b.cam.constants.ScreenProperty
import com.a4b.cam.constants.Widget

class PrasadAddTracker(
    private val prasadId: String,
    private val analytics: CartEventTracker,
    private val storeId: String,
    private val prasad: PrasadData,
    private val sectionPosition: Int,
    private val previousScreen: String?,
    private val cartLine: CheckoutViewModel,
    private val cartState: State<Map<String, Int>>,
    private val cartStore: AstroAddOnPayload,
    private val quantityFlag: MutableState<Boolean>,
    private val pendingFlag: MutableState<Boolean>,
    private val busyFlag: MutableState<Boolean>,
    private val visibleFlag: MutableState<Boolean>,
) : (Int) -> Unit {
    override fun invoke(newQuantity: Int) {
        // An item missing from the map counts as zero, so the first tap on an item that is not in
        // the cart is compared against 0.
        val prevQuantity = cartState.value[prasadId] ?: 0
        val prasadTitle = prasad.title
        val prasadPrice = prasad.price
        val prasadBasePrice = prasad.basePrice
        // Equal quantities count as "Remove". For example, if the old quantity is 2, a new
        // quantity of 3 gives "Add", while 2 or 1 gives "Remove".
        val clickType = if (newQuantity > prevQuantity) "Add" else "Remove"
        // Build enriched prasad details for event tracking
        val prasadDetails = buildMap<String, Any> {
            put("prasad_id", prasadId)
            put("title", prasadTitle)
            // The price keys are left out when null, so the nested details map holds only known
            // values.
            if (prasadPrice != null) {
                put("price", prasadPrice)
            }
            if (prasadBasePrice != null) {
                put("base_price", prasadBasePrice)
            }
        }

        // Both prices become strings for the event properties below, and a null price leaves its
        // property out.
        val endEventObj = prasadPrice?.toString()
        val startEventObj = prasadBasePrice?.toString()
        // Fulfillment type from the cart, or null when blank
        val fulfillmentType = cartLine.fulfillmentType.ifBlank { null }
        // Resolve powered_by dynamically
        val storeSystem = cartLine.resolveStoreSystem()
        // The keys mix EventProperty and ScreenProperty constants, which is why the map is typed
        // with Any keys.
        val widgetElementDetails = buildMap<Any, Any> {
            put(EventProperty.ACTION_TYPE, EventAction.CLICKED.value)
            put(EventProperty.ELEMENT_TYPE, "Widget")
            put(EventProperty.ELEMENT_NAME, prasadTitle)
            put(EventProperty.SECTION_NAME, "Suggestion_card")
            put(EventProperty.CURRENT_SCREEN, "Teltaza_Cart")
            put(EventProperty.STORE_ID, storeId)
            if (!storeSystem.isNullOrBlank()) {
                put(EventProperty.POWERED_BY, storeSystem)
            }
            if (!fulfillmentType.isNullOrBlank()) {
                put(EventProperty.FULFILMENT_TYPE, fulfillmentType)
            }
            // The quantity reported is the one from before the change, not newQuantity.
            put(EventProperty.QUANTITY, prevQuantity.toString())
            put(EventProperty.CLICK_TYPE, clickType)
            put(EventProperty.ELEMENT_ID, prasadId)
            // The element position is always "0", whatever the section position is.
            put(EventProperty.ELEMENT_POSITION, "0")
            put(EventProperty.ELEMENT_DETAILS, prasadDetails)
            put(EventProperty.SECTION_POSITION, sectionPosition.toString())
            previousScreen?.let { put(ScreenProperty.PREVIOUS_SCREEN, it) }
            prasadTitle?.let { put(EventProperty.PRASAD_BOX_NAME, it) }
            endEventObj?.let { put(EventProperty.PRASAD_BOX_PRICE, it) }
            startEventObj?.let { put(EventProperty.PRASAD_BOX_DISCOUNTED_PRICE, it) }
        }
        analytics.tracker.trackWidget(
            ScreenName.TELTAZA_CART,
            Widget.PRASAD,
            Action.CLICK,
            widgetElementDetails
        )
        val skuId = prasad.skuId
        // A missing price becomes 0.0 here, while the base price is passed on as nullable.
        val price = prasadPrice ?: 0.0
        onQuantityChangeRequested(cartStore, quantityFlag, cartLine, pendingFlag, cartState, busyFlag, visibleFlag, prasadId, skuId, newQuantity, price, prasadBasePrice, prasad.skuType, false)
    }
}
