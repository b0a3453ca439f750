/*
 * Applies one quantity change for an item to the CheckoutViewModel and schedules a cart sync. With
 * adding set, the count goes into quantityState, and appliedDiscount holds a single
 * TeltazaCartItem, or null at zero. Otherwise the item is put into or removed from cartItems, and
 * the list is saved to cartStore. In both paths updateQuantities runs first. An empty cart then
 * clears the store and launches a sync. A non-empty one cancels the previous syncJob and stores
 * the new one, so a later change replaces that pending sync.
 */
package app.cart

import androidx.lifecycle.viewModelScope
import teltaza.data.TeltazaCartItem
import checkout.CartSyncTask
import app.checkout.CheckoutViewModel
import coroutine.CoroutineLauncher
import app.compose4.MutableState2

class UpdateCartItemAction(
    val adding: Boolean,
    val quantity: Int,
    val viewModel: CheckoutViewModel,
    val itemId: String,
    val variant: String,
    val unitPrice: Double,
    val discountRate: Double?,
    val note: String,
    val quantityState: MutableState2,
) : () -> Unit {
    override fun invoke() {
        if (adding) {
            quantityState.value = quantity
            viewModel.appliedDiscount =
                if (quantity > 0) TeltazaCartItem(itemId, variant, quantity, unitPrice, discountRate, null, null)
                else null
            viewModel.updateQuantities()
            // The sync launched here is not kept in syncJob, so a later change cannot cancel it.
            if (viewModel.cartItems.isEmpty()) {
                viewModel.cartStore.clear()
                CoroutineLauncher.launch(viewModel.viewModelScope, null, null, CartSyncTask(viewModel, null, 4), 3)
            } else {
                viewModel.syncJob?.cancel(null)
                viewModel.syncJob =
                    CoroutineLauncher.launch(viewModel.viewModelScope, null, null, CartSyncTask(viewModel, null, 5), 3)
            }
        } else {
            val cartStore = viewModel.cartStore
            val currentMap = viewModel.cartItems
            if (quantity > 0) {
                // The note is kept in this path; the adding path passes null in its place.
                currentMap[itemId] = TeltazaCartItem(itemId, variant, quantity, unitPrice, discountRate, note, null)
            } else {
                currentMap.remove(itemId)
            }
            viewModel.updateQuantities()
            val itemsList = currentMap.values.toList()
            cartStore.setItems(itemsList)
            if (currentMap.isEmpty()) {
                viewModel.appliedDiscount = null
                cartStore.clear()
                CoroutineLauncher.launch(viewModel.viewModelScope, null, null, CartSyncTask(viewModel, null, 8), 3)
            } else {
                viewModel.syncJob?.cancel(null)
                viewModel.syncJob =
                    CoroutineLauncher.launch(viewModel.viewModelScope, null, null, CartSyncTask(viewModel, null, 9), 3)
            }
        }
    }
}
