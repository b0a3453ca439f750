package billing

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.cart.StoreProduct
import app.cart.StoreProductRepository

/**
 * Decides whether the puja home may offer a product. There is no billing service here, so no
 * product counts as bought (every purchase check answers unpaid).
 */
class PurchaseManager {

    /** Whether [product] was bought; always false without a billing service. */
    fun isPurchased(product: StoreProduct): Boolean = false

    /**
     * True when the repository has a pending product that was not bought and the screen is at least
     * started.
     */
    suspend fun canOffer(repository: StoreProductRepository, lifecycleOwner: LifecycleOwner): Boolean {
        val product = repository.pendingProduct.value ?: return false
        if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return false
        return !isPurchased(product)
    }
}
