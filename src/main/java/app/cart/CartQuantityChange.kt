/*
 * Handles a quantity change for one cart entry. The new count is written into the map of item id
 * to TeltazaCartItem held in quantityStateHolder. Then one analytics event describes the change,
 * and the cart controller is told to select the SKU or drop its selection. mode decides how
 * itemState is read: 0 reads it as a SkuCardWidget, any other value as a SkuComboCardWidget, and
 * the two branches otherwise run the same steps. The map is replaced with a new one rather than
 * changed in place, and it is written before any event is sent.
 */
package app.cart

import app.analytics2.TeltazaAnalytics2
import teltaza.data.TeltazaCartItem
import app.checkout.StoreSelectViewModel
import app.compose4.MutableState2
import androidx.compose.runtime.State
import app.navigation2.ScreenElement
import app.widgets.SkuCardWidget
import app.widgets.SkuComboCardWidget

/**
 * Constructor values are fixed for the instance. Only quantityStateHolder and selectedItemId are
 * read fresh on each call, so the same instance can be invoked again for every later change of the
 * count.
 */
class CartQuantityChange(
    val itemId: String,
    val itemState: ScreenElement,
    val analytics: TeltazaAnalytics2,
    val screenName: String,
    val index: Int,
    val label: String,
    val maxQuantity: Int,
    val cartKey: String,
    val cartController: StoreSelectViewModel,
    val quantityStateHolder: MutableState2,
    val selectedItemId: State<*>,
    val mode: Int,
) : (Any?) -> Unit {
    /**
     * p1 must be the new quantity as an Int, or the cast throws. The state holder is expected to
     * hold a Map of item id to TeltazaCartItem.
     */
    override fun invoke(p1: Any?) {
        // Only 0 selects the SkuCardWidget path; every other mode, negatives included, takes the
        // combo path.
        when (mode) {
            0 -> {
            val newQuantity = p1 as Int
            // An id missing from the map counts as quantity 0, so a first add is seen as old 0. A
            // holder value that is not a Map throws here.
            val oldQuantity = (quantityStateHolder.value as Map<String, TeltazaCartItem>)[itemId]?.quantity ?: 0
            // A count of zero removes the key, and removing an absent key leaves the map as it
            // was. Any other count replaces the entry with one built from the widget's id, prices,
            // currency and title, so the stored item always carries the widget's current values.
            val newMap =
                if (newQuantity == 0) (quantityStateHolder.value as Map<String, TeltazaCartItem>) - itemId
                else {
                    // The widget is cast only when an entry is built. A widget of another type
                    // throws ClassCastException here, before the holder is written.
                    val current = itemState as SkuCardWidget
                    (quantityStateHolder.value as Map<String, TeltazaCartItem>) + (itemId to TeltazaCartItem(
                        itemId = itemId,
                        skuId = current.sId,
                        quantity = newQuantity,
                        amount = current.amount,
                        baseAmount = current.baseAmount,
                        currency = current.currency,
                        itemName = current.title,
                    ))
                }
            // This is written before analytics and selectSku, so the keys later passed to
            // selectSku already include an item that was just added.
            quantityStateHolder.value = newMap
            // Example: old 0, new 2 is a first add, sent as Add and followed by selectSku. Old 3,
            // new 1 falls to the next branch. Old 2, new 0 goes to the last branch.
            if (oldQuantity == 0 && newQuantity > 0) {
                val current = itemState as SkuCardWidget
                // productId is sent as null when it is blank; price is the widget amount turned
                // into a string.
                analytics.trackQuantityUpdate(
                    screen = screenName,
                    skuId = itemId,
                    sessionType = current.title,
                    position = index,
                    price = current.amount.toString(),
                    oldQuantity = oldQuantity,
                    newQuantity = newQuantity,
                    action = "Add",
                    deliverableType = label,
                    maxQuantity = maxQuantity,
                    sankalpType = cartKey,
                    productId = cartController.productId.takeIf { !it.isBlank() },
                    cartId = cartController.cachedStoreId
                )
                // keys lists every id in the updated map, not only this item, so the controller
                // receives the whole current cart.
                cartController.selectSku(
                    keys = (quantityStateHolder.value as Map<String, TeltazaCartItem>).keys.toList(),
                    deliverable = current.deliverable,
                    location = screenName,
                    skuId = itemId
                )
            } else if (oldQuantity > 0 && newQuantity > 0) {
                val current = itemState as SkuCardWidget
                // The action compares the two counts: 1 to 4 is sent as Add, 4 to 1 as Remove.
                analytics.trackQuantityUpdate(
                    screen = screenName,
                    skuId = itemId,
                    sessionType = current.title,
                    position = index,
                    price = current.amount.toString(),
                    oldQuantity = oldQuantity,
                    newQuantity = newQuantity,
                    action = if (newQuantity > oldQuantity) "Add" else "Remove",
                    deliverableType = label,
                    maxQuantity = maxQuantity,
                    sankalpType = cartKey,
                    productId = cartController.productId.takeIf { !it.isBlank() },
                    cartId = cartController.cachedStoreId
                )
            } else if (newQuantity == 0) {
                // This branch is reached for any change to 0, including 0 to 0, so a Remove event
                // is sent even when the item was not in the map.
                val current = itemState as SkuCardWidget
                analytics.trackQuantityUpdate(
                    screen = screenName,
                    skuId = itemId,
                    sessionType = current.title,
                    position = index,
                    price = current.amount.toString(),
                    oldQuantity = oldQuantity,
                    newQuantity = newQuantity,
                    action = "Remove",
                    deliverableType = label,
                    maxQuantity = maxQuantity,
                    sankalpType = cartKey,
                    productId = cartController.productId.takeIf { !it.isBlank() },
                    cartId = cartController.cachedStoreId
                )
                // The selection is cleared only when the removed item is the selected one; a null
                // or different selected id keeps it. selectedItemId must hold a String or null, or
                // the cast throws.
                if ((selectedItemId.value as String?) == itemId) {
                    cartController.clearSelection()
                }
            }
            }
            else -> {
            // Same steps as mode 0, with the card read as a SkuComboCardWidget.
            val newQuantity = p1 as Int
            val oldQuantity = (quantityStateHolder.value as Map<String, TeltazaCartItem>)[itemId]?.quantity ?: 0
            val newMap2 =
                if (newQuantity == 0) (quantityStateHolder.value as Map<String, TeltazaCartItem>) - itemId
                else {
                    // A card that is not a SkuComboCardWidget throws here, before the holder
                    // changes.
                    val current2 = itemState as SkuComboCardWidget
                    (quantityStateHolder.value as Map<String, TeltazaCartItem>) + (itemId to TeltazaCartItem(
                        itemId = itemId,
                        skuId = current2.sId,
                        quantity = newQuantity,
                        amount = current2.amount,
                        baseAmount = current2.baseAmount,
                        currency = current2.currency,
                        itemName = current2.title,
                    ))
                }
            quantityStateHolder.value = newMap2
            if (oldQuantity == 0 && newQuantity > 0) {
                val current2 = itemState as SkuComboCardWidget
                analytics.trackQuantityUpdate(
                    screen = screenName,
                    skuId = itemId,
                    sessionType = current2.title,
                    position = index,
                    price = current2.amount.toString(),
                    oldQuantity = oldQuantity,
                    newQuantity = newQuantity,
                    action = "Add",
                    deliverableType = label,
                    maxQuantity = maxQuantity,
                    sankalpType = cartKey,
                    productId = cartController.productId.takeIf { !it.isBlank() },
                    cartId = cartController.cachedStoreId
                )
                // As in mode 0, the keys passed here are all ids in the map just written.
                cartController.selectSku(
                    keys = (quantityStateHolder.value as Map<String, TeltazaCartItem>).keys.toList(),
                    deliverable = current2.deliverable,
                    location = screenName,
                    skuId = itemId
                )
            } else if (oldQuantity > 0 && newQuantity > 0) {
                val current2 = itemState as SkuComboCardWidget
                analytics.trackQuantityUpdate(
                    screen = screenName,
                    skuId = itemId,
                    sessionType = current2.title,
                    position = index,
                    price = current2.amount.toString(),
                    oldQuantity = oldQuantity,
                    newQuantity = newQuantity,
                    action = if (newQuantity > oldQuantity) "Add" else "Remove",
                    deliverableType = label,
                    maxQuantity = maxQuantity,
                    sankalpType = cartKey,
                    productId = cartController.productId.takeIf { !it.isBlank() },
                    cartId = cartController.cachedStoreId
                )
            } else if (newQuantity == 0) {
                val current2 = itemState as SkuComboCardWidget
                analytics.trackQuantityUpdate(
                    screen = screenName,
                    skuId = itemId,
                    sessionType = current2.title,
                    position = index,
                    price = current2.amount.toString(),
                    oldQuantity = oldQuantity,
                    newQuantity = newQuantity,
                    action = "Remove",
                    deliverableType = label,
                    maxQuantity = maxQuantity,
                    sankalpType = cartKey,
                    productId = cartController.productId.takeIf { !it.isBlank() },
                    cartId = cartController.cachedStoreId
                )
                // Same rule as mode 0: the selection is cleared only when this item was the
                // selected one.
                if ((selectedItemId.value as String?) == itemId) {
                    cartController.clearSelection()
                }
            }
            }
        }
    }
}
