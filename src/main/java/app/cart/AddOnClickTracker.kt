/*
 * Handles a click on the add-on item in the cart by turning its current selected state into a
 * target quantity of 0 or 1. It first records an analytics event for that change and then hands
 * the same quantity to onQuantityChangeRequested. The shared flows, quantity map and view model
 * from the constructor are passed along to that call.
 */
package app.cart

import cart.AstroAddOnPayload
import cart.AstroItemPayload
import app.analytics2.CartEventTracker
import androidx.compose.runtime.State
import app.widgets.AstroAddOnWidget
import kotlinx.serialization.json.JsonObject
import app.checkout.CheckoutViewModel

/**
 * Click handler for the Astro add-on item on the Teltaza cart: logs the click
 * and toggles the add-on between quantity 0 and 1.
 */
class AddOnClickTracker(
    private val addOnItem: AstroItemPayload?,
    private val appState: AstroAddOnWidget,
    private val analyticsTracker: CartEventTracker,
    private val storeId: String,
    private val elementDetails: JsonObject?,
    private val previousScreen: String?,
    private val cartItem: CheckoutViewModel,
    private val addOnState: State<Map<String, Int>>,
    private val quantitySink: AstroAddOnPayload,
    private val flowJ: r2.z0_2,
    private val flowK: r2.z0_2,
    private val flowL: r2.z0_2,
    private val flowM: r2.z0_2,
) : () -> Unit {

    override fun invoke() {
        val itemId = addOnItem?.itemId.orEmpty()
        // The id is only non-blank when addOnItem is present, so a missing item or blank id
        // returns before any tracking or quantity change.
        if (itemId.isBlank()) return
        val isCurrentlySelected = appState.payload.isAddonCartSelected
        // A selected add-on means the click removes it: selected gives quantity 0 and "remove",
        // unselected gives 1 and "add".
        val newQuantity = if (isCurrentlySelected) 0 else 1
        val clickType = if (isCurrentlySelected) "remove" else "add"
        // The snapshot is taken before the change is requested, so the event describes the cart as
        // it was at the click.
        val cartSnapshot = addOnState.value.toItemsPayload()
        // A blank fulfilment type is sent as null rather than an empty string.
        val fulfilmentType = cartItem.fulfillmentType.takeIf { it.isNotBlank() }
        val poweredBy = cartItem.resolveStoreSystem()
        analyticsTracker.trackAstroAddOnClick(
            storeId = storeId,
            itemName = "Astro Add on",
            clickType = clickType,
            quantity = newQuantity,
            elementDetails = elementDetails,
            previousScreen = previousScreen,
            cartSnapshot = cartSnapshot,
            poweredBy = poweredBy,
            fulfilmentType = fulfilmentType,
        )

        val cartSActualId = addOnItem?.sId
        val orignal = addOnItem?.originalPrice
        // The same newQuantity that was just reported to analytics is requested here, so the event
        // and the change always agree.
        onQuantityChangeRequested(
            quantitySink,
            flowJ,
            cartItem,
            flowK,
            addOnState,
            flowL,
            flowM,
            itemId,
            cartSActualId,
            newQuantity,
            addOnItem?.price ?: 0.0,
            orignal,
            null,
            true,
        )
    }
}
