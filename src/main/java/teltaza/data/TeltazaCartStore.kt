/*
 * Keeps the cart in StateFlows for observers and mirrors changes to AppPreferences through
 * launched writes. On creation it loads the saved cart. updateCart, setItems and setCheckoutCta
 * set memory first and then persist. clear resets memory and wipes the saved cart.
 */
package teltaza.data

import app.preferences.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

// Holds the Teltaza billing/cart state in memory; background work runs on a single-threaded scope.
class TeltazaCartStore(private val prefs: AppPreferences) {

    /**
     * With limitedParallelism(1), launched prefs reads and writes run one at a time. SupervisorJob
     * keeps one failed write from cancelling the scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO.limitedParallelism(1) + SupervisorJob())

    /**
     * This has no public flow. Null means there is no cart, because it was cleared or updateCart
     * got itemCount <= 0.
     */
    private val cartState = MutableStateFlow<BillingInfo?>(null)

    // All cart items for the store. See `setItems`.
    private val itemsState = MutableStateFlow<List<TeltazaCartItem>>(emptyList())
    val itemsFlow: StateFlow<List<TeltazaCartItem>> = itemsState.asStateFlow()

    /**
     * This starts and resets to an empty string, not null. So on a first updateCart the message
     * fallback compares against "".
     */
    private val storeIdState = MutableStateFlow<String?>("")
    val storeIdFlow: StateFlow<String?> = storeIdState.asStateFlow()

    private val serviceFfTypeState = MutableStateFlow<String?>("")
    val serviceFfTypeFlow: StateFlow<String?> = serviceFfTypeState.asStateFlow()

    private val message = MutableStateFlow<String?>(null)
    val messageFlow: StateFlow<String?> = message.asStateFlow()

    /**
     * This is exposed as a public MutableStateFlow, so callers set the loading state directly.
     */
    val isLoading = MutableStateFlow<Boolean>(false)
    val isLoadingFlow: StateFlow<Boolean> = isLoading.asStateFlow()
    private val isPlacingOrder = MutableStateFlow<Boolean>(false)
    val isPlacingOrderFlow: StateFlow<Boolean> = isPlacingOrder.asStateFlow()
    private val errorMessage = MutableStateFlow<String?>("")
    val errorMessageFlow: StateFlow<String?> = errorMessage.asStateFlow()

    private val placeOrderError = MutableStateFlow<String?>(null)
    val placeOrderErrorFlow: StateFlow<String?> = placeOrderError.asStateFlow()

    private val orderResult = MutableStateFlow<TeltazaMembersData?>(null)
    /**
     * This tags which store orderResult belongs to. getOrderForStore returns nothing when the ids
     * differ.
     */
    private val orderStoreId = MutableStateFlow<String?>("")
    private val checkoutCta = MutableStateFlow<CheckoutCta?>(null)
    val checkoutCtaFlow: StateFlow<CheckoutCta?> = checkoutCta.asStateFlow()

    /**
     * This is public and mutable. Nothing in this class, including clear, resets it to null.
     */
    val placeOrderResult = MutableStateFlow<PlaceOrderResult?>(null)

    init {
        // cartState stays null until this asynchronous read completes.
        scope.launch {
            cartState.value = prefs.getTeltazaCart()
        }
    }

    // Returns the order result only when it belongs to the given store.
    fun getOrderForStore(storeId: String): TeltazaMembersData? =
        orderResult.value?.takeIf { orderStoreId.value == storeId }

    // Clears the cart, its items, the order result and the checkout CTA.
    fun clear() {
        cartState.value = null
        itemsState.value = emptyList()
        storeIdState.value = ""
        serviceFfTypeState.value = ""
        message.value = null
        checkoutCta.value = null
        orderResult.value = null
        orderStoreId.value = ""
        // The saved cart is wiped after memory is reset. placeOrderResult and the loading and
        // error flows are left unchanged.
        scope.launch {
            prefs.clearTeltazaCart()
        }
    }

    fun updateCart(
        storeId: String,
        itemCount: Int,
        maxPersonCount: Int,
        storeName: String = "",
        baseAmount: String = "",
        processDateUnix: Long? = null,
        serviceFfType: String,
        message: String? = null
    ) {
        // A missing or blank message falls back to the current one, but only while the store stays the same.
        val finalMessage = message?.takeIf { !it.isBlank() }
            ?: this.message.value.takeIf { this.storeIdState.value == storeId }

        // This runs after finalMessage is computed, because the fallback compares against the
        // previous store. For example, with store "A" holding "x", updateCart("B", message = null)
        // yields null.
        this.storeIdState.value = storeId
        this.serviceFfTypeState.value = serviceFfType
        this.message.value = finalMessage
        // If itemCount is zero or negative, the store id, type and message are still updated, but
        // the cart becomes null.
        val cart = if (itemCount > 0) {
            BillingInfo(
                storeId,
                itemCount,
                maxPersonCount,
                storeName,
                baseAmount,
                processDateUnix,
                serviceFfType,
                finalMessage
            )
        } else {
            null
        }
        this.cartState.value = cart

        // The store id and itemCount are saved alongside the possibly null cart.
        scope.launch {
            prefs.saveTeltazaCart(storeId, cart, itemCount)
        }
    }

    /**
     * This replaces the whole list rather than merging into it.
     */
    fun setItems(items: List<TeltazaCartItem>) {
        itemsState.value = items
        scope.launch {
            prefs.saveTeltazaCartItems(items)
        }
    }

    /** Keeps the server's message about the last cart answer that ended the order (cart cleared or invalid). */
    fun setPlaceOrderResult(message: String) {
        placeOrderResult.value = PlaceOrderResult(message)
    }

    /**
     * A null CTA is stored in memory and is also passed to prefs.
     */
    fun setCheckoutCta(cta: CheckoutCta?) {
        checkoutCta.value = cta
        scope.launch {
            prefs.saveTeltazaCheckoutCta(cta)
        }
    }
}
