package billing

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.lastviewed.PujaCartItem

/**
 * Decides whether the puja home may offer the package left in the cart. There is no billing
 * service here, so no package counts as bought (every purchase check answers unpaid).
 */
class PurchaseManager {

    /** Whether [item] was bought; always false without a billing service. */
    fun isPurchased(item: PujaCartItem): Boolean = false

    /**
     * True when the cart holds a package that was not bought and the screen is at least started.
     */
    suspend fun canOffer(item: PujaCartItem?, lifecycleOwner: LifecycleOwner): Boolean {
        if (item == null) return false
        if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return false
        return !isPurchased(item)
    }
}
