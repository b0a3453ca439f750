package app.checkout

import analytics4.UtmAttribution
import analytics4.UtmAttributionReader
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.preferences.AppPreferences
import app.preferences.TokenManager
import app.widgets.AstroAddOnWidget
import app.widgets.SkuCartSectionWidget
import auth.fetchUserInfo
import teltaza.data.TeltazaDeliveryAddress as AddressData
import teltaza.data.CartState
import teltaza.data.TeltazaAddressFormItem
import teltaza.data.TeltazaCartItem
import teltaza.data.TeltazaCartRequest
import teltaza.data.TeltazaCartStore
import teltaza.data.TeltazaCurrentEvent
import teltaza.data.TeltazaMembersData
import teltaza.data.PlaceOrderBody
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import store.network.StoreRepository
import app.ui6.ApiStateSuccess
import app.ui6.DownloadState
import app.ui6.LoadingState
import kotlinx.serialization.json.Json

// Encodes the parts of the place-order body; defaults are written out as the server reads them.
private val checkoutJson = Json { encodeDefaults = true; explicitNulls = false }

/**
 * Holds one store's checkout cart and mirrors every server cart response back into the shared cart
 * store. Quantities, tip and auto-tip are sent to the server, and the server's answer decides what
 * stays in the cart.
 */
class CheckoutViewModel(
    private val repository: StoreRepository,
    private val cartStore: TeltazaCartStore,
    private val storeId: String,
    private val name: String,
    private val utmAttributionProvider: UtmAttributionReader,
    private val userPreferencesManager: AppPreferences,
    private val tokenManager: TokenManager,
    initialFulfillmentType: String? = null
) : ViewModel() {

    private var fetchJob: Job? = null

    /**
     * A blank or null argument falls back to the cart store's value, read once at construction.
     * Later changes in the store are not picked up.
     */
    private val fulfillmentType: String =
        initialFulfillmentType?.takeIf { it.isNotBlank() }
            ?: cartStore.serviceFfTypeFlow.value.orEmpty()

    /** The cart's fulfilment type, as the cart page's click events report it. */
    val fulfilmentType: String get() = fulfillmentType

    private val _state = MutableStateFlow<DownloadState>(LoadingState)
    val state: StateFlow<DownloadState> = _state.asStateFlow()

    /**
     * This map is keyed by item id, so an id that appears twice in the store keeps only its last
     * entry.
     */
    private val cartItemsById = cartStore.itemsFlow.value.associateBy { it.id }.toMutableMap()

    private var appliedDiscount: TeltazaCartItem? = null

    private val _quantities = MutableStateFlow(cartItemsById.mapValues { it.value.quantity })
    val quantities: StateFlow<Map<String, Int>> = _quantities.asStateFlow()

    private val _tipAmount = MutableStateFlow<Int?>(null)
    val tipAmount: StateFlow<Int?> = _tipAmount.asStateFlow()

    private val _autoTip = MutableStateFlow<Boolean?>(null)
    val autoTip: StateFlow<Boolean?> = _autoTip.asStateFlow()

    private val _deliveryEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val deliveryEvents = _deliveryEvents.asSharedFlow()

    private val _submitEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val submitEvents = _submitEvents.asSharedFlow()

    private val _errorEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val errorEvents = _errorEvents.asSharedFlow()

    private val _navigationEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val navigationEvents = _navigationEvents.asSharedFlow()

    private val _messageEvents = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val messageEvents = _messageEvents.asSharedFlow()

    private val _errorMessage = MutableStateFlow<String?>(null)
    val errorMessage: StateFlow<String?> = _errorMessage.asStateFlow()

    // The body of the order Pay placed last, so a pending order is paid again rather than placed twice.
    private var placedOrderBody: JsonObject? = null

    /** Pay's orders for the cart page to place and pay: the order body, and true to pay again the order placed last. */
    private val _placeOrderEvents = MutableSharedFlow<Pair<JsonObject, Boolean>>(extraBufferCapacity = 1)
    val placeOrderEvents = _placeOrderEvents.asSharedFlow()

    /** The devotee's name the cart was opened with: the order's one participant when no members were kept. */
    val selectedMemberName: String get() = name


    /**
     * Rebuilds the map from the store's current items before the first server sync, then posts the
     * whole cart, including any applied discount.
     */
    init {
        fetchJob = viewModelScope.launch {
            cartItemsById.clear()
            cartStore.itemsFlow.value.forEach { cartItemsById[it.id] = it }
            updateQuantities()
            sendCartUpdate(combineCartItems())
        }
    }

    // Builds the JSON body sent when the order is placed.
    private suspend fun buildOrderPayload(orderBody: PlaceOrderBody, addressData: AddressData?): JsonObject {
        val utmAttribution = utmAttributionProvider.readUtmAttribution()
        val userInfo = fetchUserInfo(tokenManager, userPreferencesManager)
        val currentEvent = orderBody.currentEvent

        return buildJsonObject {
            put("service_type", orderBody.serviceType)
            put("store_id", orderBody.storeId)

            // A blank fulfillment type is left out of the payload instead of being sent as an
            // empty string.
            val serviceFfType = (orderBody.serviceFfType ?: fulfillmentType).takeIf { !it.isBlank() }
            if (serviceFfType != null) {
                put("service_ff_type", serviceFfType)
            }

            resolveStoreSystem()?.let { put("store_system", it) }

            // The current event is only sent when it has a non-blank id.
            if (currentEvent != null && !currentEvent.eventId.isNullOrBlank()) {
                put(
                    "current_event",
                    checkoutJson.encodeToJsonElement(TeltazaCurrentEvent.serializer(), currentEvent)
                )
            }

            if (userInfo != null) {
                putJsonObject("user_info") { put("user_id", userInfo) }
            }

            // Delivery counts as opted in exactly when address data is present. The same address
            // is sent under form_data below.
            put("is_opted_for_delivery", addressData != null)
            put("is_pm_discount_applied", orderBody.isPmDiscountApplied)

            orderBody.isTipAmount?.let { put("tip_amount", it) }

            _autoTip.value?.let { put("is_opted_for_auto_tip", it) }

            if (!name.isBlank()) {
                put("offerings_user_name", name)
            }

            cartStore.getOrderForStore(storeId)?.let {
                put(
                    "member_details",
                    checkoutJson.encodeToJsonElement(TeltazaMembersData.serializer(), it)
                )
            }

            putJsonArray("items") {
                orderBody.items.forEach { item ->
                    add(checkoutJson.encodeToJsonElement(TeltazaAddressFormItem.serializer(), item))
                }
            }

            // The attribution fields are copied flat into utm_info, one key at a time.
            putJsonObject("utm_info") {
                checkoutJson.encodeToJsonElement(UtmAttribution.serializer(), utmAttribution)
                    .jsonObject
                    .forEach { (key, value) -> put(key, value) }
            }

            if (addressData != null) {
                putJsonObject("form_data") {
                    checkoutJson.encodeToJsonElement(AddressData.serializer(), addressData)
                        .jsonObject
                        .forEach { (key, value) -> put(key, value) }
                }
            }
        }
    }

    private suspend fun sendCartUpdate(allCartItems: List<TeltazaCartItem>) {
        // Items whose quantity is zero or below are never sent. The count passed on is the count
        // after this filter.
        val cartItems = allCartItems.filter { it.quantity > 0 }

        val fulfillmentTypeForNetwork = fulfillmentType.takeIf { it.isNotBlank() }

        val cartRequest = TeltazaCartRequest(
            storeId = storeId,
            items = cartItems,
            tipAmount = _tipAmount.value,
            isOptedForAutoTip = _autoTip.value,
            serviceFfType = fulfillmentTypeForNetwork
        )

        repository.fetchStoreOffers(storeId, cartRequest)
            .collect { result ->
                // Loading and error states are shown as they come; a cart answer is applied.
                if (result is ApiStateSuccess<*>) handleCartUpdate(result.data as CartState, cartItems.size)
                else _state.value = result as DownloadState
            }
    }

    private fun combineCartItems(): List<TeltazaCartItem> {
        val normalItems = cartItemsById.values.toList()
        // The discount item, when present, is always placed first in the list.
        return listOfNotNull(appliedDiscount) + normalItems
    }


    private fun handleCartUpdate(result: CartState, updatedItemCount: Int) {

        var itemCount = updatedItemCount
        // A null server message becomes an empty string, so it is stored as the place-order result
        // without a null check.
        var clearedMessage = result.message ?: ""
        // A cleared or invalid cart wipes the shared store and emits only an error event. State,
        // quantities and the discount are left as they were.
        if (result.isCartCleared || result.isCartInvalid) {
            cartStore.setPlaceOrderResult(clearedMessage)

            cartStore.clear()

            viewModelScope.launch {
                _errorEvents.emit(Unit)
            }
        } else {
            val astroAddOnWidget = result.widgets.filterIsInstance<AstroAddOnWidget>().firstOrNull()

            val newDiscountPayload = astroAddOnWidget?.payload?.item

            // A discount with quantity 0 or less is treated as absent, so it is dropped from both
            // the quantities and the next request.
            val newDiscount = newDiscountPayload
                ?.takeIf { it.quantity > 0 }
                ?.let {
                    TeltazaCartItem(
                        id = it.id,
                        sId = it.sId,
                        quantity = it.quantity,
                        price = it.price,
                        basePrice = it.originalPrice
                    )
                }
            appliedDiscount = newDiscount

            // Any local id missing from every SKU section is removed. For example, local a, b, c
            // against server a, c leaves a, c with a count of 2.
            if (result.hasRemovedItems) {
                // Drop cart entries the server no longer lists.
                val skuWidgets = result.widgets.filterIsInstance<SkuCartSectionWidget>()
                val allSkuItems = skuWidgets.flatMap { widget ->
                    widget.items
                }
                val skuIds = allSkuItems.map { it.id }.toSet()
                val removedIds = cartItemsById.keys.filter { it !in skuIds }
                removedIds.forEach { cartItemsById.remove(it) }

                cartStore.setItems(cartItemsById.values.toList())
                val remainingCount = cartItemsById.size
                itemCount = remainingCount

                val validMessage = clearedMessage.takeIf { it.isNotBlank() }
                // Emptying the cart this way also triggers navigation. The early return skips the
                // Success state and the summary update.
                if (remainingCount == 0) {
                    cartStore.setPlaceOrderResult(clearedMessage)
                    cartStore.clear()

                    viewModelScope.launch {
                        _errorEvents.emit(Unit)
                        _navigationEvents.emit(Unit)
                    }
                    return
                } else {
                    // A blank message does not overwrite an earlier error message.
                    validMessage?.let { _errorMessage.value = it }

                }
            }

            updateQuantities()

            _state.value = ApiStateSuccess(result, true)

            // Keeps only the digits of the formatted total. For example, "₹1,250" becomes 1250.
            // Decimals are merged in, so "12.50" becomes 1250, and no digits gives 0.
            val totalAmount = result.summary
                ?.totalAmount
                ?.filter(Char::isDigit)
                ?.toIntOrNull()
                ?: 0
            val storeName = result.summary?.storeName ?: ""
            val baseAmount = result.summary?.baseAmount ?: ""

            cartStore.updateCart(
                storeId,
                itemCount,
                totalAmount,
                storeName,
                baseAmount,
                result.summary?.processDateUnix,
                fulfillmentType
            )
            cartStore.setCheckoutCta(result.summary)
        }
    }


    /** The store system the cart's events report as powered by; also sent with the order. */
    fun resolveStoreSystem(): String? {
        val storedSystem = cartStore.messageFlow.value
        // A stored value is used only when it belongs to this same store and is not blank.
        return if (storedSystem != null && cartStore.storeIdFlow.value == storeId && storedSystem.isNotBlank()) {
            storedSystem
        } else {
            null
        }
    }

    /** The members the pitru form kept for this store's order (performers living, beneficiaries late), or null. */
    fun findMembers(): TeltazaMembersData? = cartStore.getOrderForStore(storeId)

    /** Pay: the order body from the cart as it stands (its items above zero, the discount, the tip) goes to the cart page, which places it. */
    fun placeOrder() {
        viewModelScope.launch {
            val items = combineCartItems().filter { it.quantity > 0 }.map { TeltazaAddressFormItem(it.id, it.quantity) }
            val orderBody = PlaceOrderBody("offerings", storeId, items, isPmDiscountApplied = appliedDiscount != null, isTipAmount = _tipAmount.value)
            val body = buildOrderPayload(orderBody, null)
            placedOrderBody = body
            _placeOrderEvents.emit(body to false)
        }
    }

    /** Pays the order this cart already placed, instead of placing a second one; with none placed yet, places it. */
    fun resumePayment() {
        val body = placedOrderBody ?: return placeOrder()
        _placeOrderEvents.tryEmit(body to true)
    }

    /**
     * A quantity change from the cart page: the add-on (or a cart item) takes [quantity] and the
     * whole cart is posted again, the last change's answer winning; the server's answer decides what stays.
     * A quantity of zero or less drops the add-on or the item; a cart item's change is written to the
     * cart store, and its last one removed takes the add-on with it. A cart left with no items is
     * cleared and leaves the page (a delivery event) instead of being posted.
     */
    fun updateQuantity(id: String, sId: String?, quantity: Int, price: Double, originalPrice: Double?, name: String?, isAddOn: Boolean) {
        val item = TeltazaCartItem(id = id, sId = sId, quantity = quantity, price = price, basePrice = originalPrice, name = name).takeIf { quantity > 0 }
        if (isAddOn) appliedDiscount = item else {
            if (item != null) cartItemsById[id] = item else cartItemsById.remove(id)
            cartStore.setItems(cartItemsById.values.toList())
        }
        updateQuantities()
        if (cartItemsById.isEmpty()) {
            if (!isAddOn) appliedDiscount = null
            cartStore.clear()
            viewModelScope.launch { _deliveryEvents.emit(Unit) }
            return
        }
        repostCart()
    }

    /** The Pandit tip picked on the cart page (0 takes it off): the whole cart is posted again with it. */
    fun selectTip(amount: Int) {
        _tipAmount.value = amount
        repostCart()
    }

    /** Posts the whole cart again; a newer post cancels the one still running, so the last change's answer wins. */
    private fun repostCart() {
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch { sendCartUpdate(combineCartItems()) }
    }

    private fun updateQuantities() {
        val normalQuantities = cartItemsById.mapValues { it.value.quantity }
        val discountQuantity = listOfNotNull(appliedDiscount).associate { it.id to it.quantity }
        // The discount's quantity is added last, so it replaces a normal item that has the same
        // id.
        _quantities.value = normalQuantities + discountQuantity
    }

}
