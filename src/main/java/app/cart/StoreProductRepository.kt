package app.cart

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Holds the product the puja home offers (its banner), if any; a dismissed product is dropped.
 */
class StoreProductRepository {
    private val pending = MutableStateFlow<StoreProduct?>(null)

    val pendingProduct: StateFlow<StoreProduct?> = pending.asStateFlow()

    fun dismiss(product: StoreProduct) {
        if (pending.value?.let { it.storeId == product.storeId && it.productId == product.productId } == true) {
            pending.value = null
        }
    }
}
