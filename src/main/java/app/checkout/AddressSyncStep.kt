/*
 * Runs one of several suspend routines against an AddressViewModel, chosen by an integer case.
 * Case 0 waits until no order is being placed, sets the auto-tip value if it is unset, then
 * launches case 1. Case 1 snapshots the cart items and collects the repository's cart stream into
 * a ResponseCollector. The remaining cases emit navigation, delivery or error events, or send a
 * cart update.
 */
package app.checkout

import androidx.lifecycle.viewModelScope
import teltaza.data.CancelPopupContent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * Coroutine bodies run for [AddressViewModel]; [caseIndex] picks which body runs.
 */
class AddressSyncStep(private val caseIndex: Int, private val owner: AddressViewModel) {
    suspend fun run() {
        when (caseIndex) {
            0 -> {
                owner.cartStore.isPlacingOrderFlow.first { !it }
                // The value is only filled in when it is null, so an auto-tip value that is
                // already set is kept.
                if (owner.autoTipFlow.value == null) {
                    owner.autoTipFlow.value = owner.cartStore.settings.isLoadingFlow.value
                }
                // The launch lets case 0 return without waiting for the stream collection to
                // finish.
                owner.viewModelScope.launch { AddressSyncStep(1, owner).run() }
            }
            1 -> {
                val lastItemsSnapshot = owner.combineCartItems()
                val autotipVal = owner.autoTipFlow.value as Boolean?
                val serviceFfType: String? = owner.fulfillmentType.takeIf { it.isNotBlank() }
                owner.repository.getCartStream(
                    owner.storeId,
                    CancelPopupContent(
                        storeId = owner.storeId,
                        products = lastItemsSnapshot,
                        orderId = null,
                        autotip = autotipVal,
                        serviceFfType = serviceFfType
                    )
                ).collect(ResponseCollector(owner, lastItemsSnapshot, 0))
            }
            2, 3 -> {
                owner.navigationEvents.emit(Unit)
            }
            4, 8 -> {
                owner.deliveryEvents.emit(Unit)
            }
            5, 6, 7, 9 -> {
                val items = owner.combineCartItems()
                owner.sendCartUpdate(items)
            }
            else -> {
                // Any running fetch finishes before the error event is emitted; a null job skips
                // the wait.
                owner.fetchJob?.join()
                owner.errorEvents.emit(Unit)
            }
        }
    }
}
