/*
 * Holds a paywall checkout's state. It loads a product catalog for a map of request params, keeps
 * the user's SKU and plan choices across reloads, and places either a live order or a regular
 * place-order from those choices. applyParams fetches the catalog and runs updateFromCatalog
 * before it publishes the result, so the selections and the selected plan item already match the
 * new catalog. Clicks arrive through the lambdas in screenUi's FilterState. For item ids, charge
 * type and other params, the selected plan item's metadata takes precedence over the catalog's
 * page params. placeOrder and retryOrder both end in onOrderResult, which sends an accepted order
 * to placedOrders or records the failure in filterState.
 */
package paywall3

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.OrderApi
import app.payment.LiveTeltazaOrder
import app.payment.PlaceOrderResponse
import app.payment.live.buildLiveOrder
import app.payment.live.resolveAuthToken
import app.payment.live.withNextSlot
import app.payment2.LiveSlotIneligible
import app.preferences.AppPreferences
import app.preferences.TokenManager
import app.push.api.PushApiClient
import app.ui6.ApiStateError
import app.ui6.ApiStateSuccess
import app.ui6.LoadingState
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import payment.emit.UserProfileStore
import paywall.catalog.flattenItems
import paywall.model.PaywallUserInfo as ContactInfo
import paywall.model.PaywallData as ErrorState
import paywall.model.FilterItemV0
import paywall.model.PaywallPlaceOrderRequest
import paywall.model.PlanSelectorWidgetV0 as PlanData
import paywall.model.PlanItem
import paywall.model.SkuListItem
import paywall.model.SkuSelection
import app.content.FilterState
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class PaywallViewModel2(
    private val repository: PushApiClient,
    private val tokenManager: TokenManager,
    private val userPreferencesManager: AppPreferences,
    private val profileLocalDataSource: UserProfileStore,
    private val paymentApi: OrderApi,
) : ViewModel() {

    /**
     * Holds LoadingState, or whatever repository.fetchProducts returned; catalog readers only look
     * inside an ApiStateSuccess.
     */
    private val _productState = MutableStateFlow<Any>(LoadingState)
    private val _filterState = MutableStateFlow(PaywallCheckoutState())

    val productState: StateFlow<Any> = _productState.asStateFlow()
    val filterState: StateFlow<PaywallCheckoutState> = _filterState.asStateFlow()

    // One-shot live-slot events; the oldest is dropped when the buffer is full.
    private val _liveSlotIneligible = MutableSharedFlow<LiveSlotIneligible>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * With no replay, an event emitted while nothing collects is lost rather than queued.
     */
    val liveSlotIneligible: Flow<LiveSlotIneligible> = _liveSlotIneligible.asSharedFlow()

    // One-shot UI messages.
    private val _uiEvent = MutableSharedFlow<String>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val uiEvent: Flow<String> = _uiEvent.asSharedFlow()

    // Orders the backend accepted; the checkout hands each to the payment flow.
    private val _placedOrders = MutableSharedFlow<PlaceOrderResponse>(extraBufferCapacity = 1)
    /**
     * The buffer holds one response; once it is full, emit suspends until a collector takes it,
     * and an emit with no collector at all is dropped.
     */
    val placedOrders: Flow<PlaceOrderResponse> = _placedOrders.asSharedFlow()

    // Last live order payload, reused when retrying with the next slot.
    private var pendingOrder: JsonObject? = null

    /** Params last applied to the paywall. */
    var params: Map<String, String>? = null
        private set

    // Service and paywall type carried over between param updates.
    private var currentParams = FilterRequestContext(null, null)
    /**
     * Lets applyParams cancel an earlier fetch, so a slow older response cannot overwrite a newer
     * one.
     */
    private var loadJob: Job? = null
    /**
     * Cache keys of groups the user picked in; updateFromCatalog restores earlier choices only for
     * these. In this class the set only gains entries.
     */
    private val touchedIds = LinkedHashSet<String>()
    /**
     * Selected ids per group cache key, covering both SKU groups and plan widgets.
     */
    private val _skuSelections = MutableStateFlow<Map<String, Set<String>>>(emptyMap())
    /**
     * Single active option per key, last written by a click or by the catalog defaults.
     */
    private val _optionSelections = MutableStateFlow<Map<String, String>>(emptyMap())
    /**
     * The plan item whose metadata overrides the catalog params; null when no plan item is chosen.
     */
    private val _selectedSku = MutableStateFlow<PlanItem?>(null)

    /**
     * Flattens the current catalog again on every read; it is empty unless the product state is an
     * ApiStateSuccess.
     */
    val godList: List<PlanData>
        get() = ((_productState.value as? ApiStateSuccess<*>)?.data as ErrorState?)
            ?.let { flattenItems(it) }
            ?.filterIsInstance<PlanData>()
            .orEmpty()

    /**
     * Both the initial value and every emitted state route clicks to the same handlers; the
     * initial value just carries no selections yet.
     */
    val screenUi: StateFlow<FilterState> = combine(_skuSelections, _optionSelections) { skus, options ->
        FilterState(
            selections = skus,
            actives = options.mapValues { setOf(it.value) },
            onItemClick = { sku, option, isPlan -> onSkuItemClick(sku as String, option as String, isPlan as Boolean) },
            onFilterItemClick = { onFilterItemClick(it as FilterItemV0) }
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = FilterState(
            onItemClick = { sku, option, isPlan -> onSkuItemClick(sku as String, option as String, isPlan as Boolean) },
            onFilterItemClick = { onFilterItemClick(it as FilterItemV0) }
        )
    )

    /**
     * Stays true while a fetch runs and also whenever no plan item is selected, even after a
     * successful load.
     */
    val isLoading: StateFlow<Boolean> = combine(_productState, _selectedSku) { state, sku ->
        state == LoadingState || sku == null
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = false
        )

    /** Whether the order is a subscription: the selection's charge type is one, and it is no live deal. */
    val isSubscription: StateFlow<Boolean> = combine(_productState, _selectedSku) { _, _ ->
        !isLiveOrder && getChargeType() in subscriptionChargeTypes
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** The live deal's service_ff_type, empty for any other paywall. */
    val serviceFfType: StateFlow<String> = combine(_productState, _selectedSku) { _, _ ->
        if (isLiveOrder) getParam("service_ff_type") else ""
    }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /**
     * Only an ApiStateError yields text; every other state maps to an empty string.
     */
    val screenUiWithError: StateFlow<String> = combine(_productState, _selectedSku) { state, sku ->
        when {
            state is ApiStateError -> state.message
            state == LoadingState || sku == null -> ""
            else -> ""
        }
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = ""
    )

    fun applyParams(params: Map<String, String>) {
        // Stored before the fetch, so placeLiveOrder and buildPlacedOrder read the newest params
        // even while the load is still running.
        this.params = params

        // Update current context — keep existing if key missing
        val newService = params["service"] ?: currentParams.service
        val newPaywallType = params["paywall_type"] ?: currentParams.paywallType
        currentParams = FilterRequestContext(
            service = newService,
            paywallType = newPaywallType,
        )

        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // An empty map shows loading without fetching, and currentParams keeps its earlier
            // service and paywall type.
            if (params.isEmpty()) {
                _productState.value = LoadingState
                return@launch
            }
            val result = repository.fetchProducts(params)
            // The page's SKU and plan groups start from their default selections.
            ((result as? ApiStateSuccess<*>)?.data as ErrorState?)?.let(::updateFromCatalog)
            // Published after updateFromCatalog, so observers of the product state already see
            // selections that fit this catalog.
            _productState.value = result
        }
    }

    private fun catalogState(): ErrorState? =
        (_productState.value as? ApiStateSuccess<*>)?.data as ErrorState?

    fun updateFromCatalog(state: ErrorState) {
        // Handles SKU groups and plan widgets separately: SKU groups default to selectedSkus(),
        // while plans default to a single selectedLabel().
        val items = flattenItems(state)
        val skus = items.filterIsInstance<SkuSelection>()
        val gods = items.filterIsInstance<PlanData>()
        if (skus.isEmpty() && gods.isEmpty()) {
            // A catalog with neither kind leaves every selection, including the selected plan
            // item, as it was.
            return
        }

        // Earlier choices are kept only for touched groups whose ids are all still offered.
        val previousSkus = _skuSelections.value
        val previousOptions = _optionSelections.value
        // Example: touched group "g" held {"x","y"} and the new catalog offers only "x", so "g"
        // falls back to its default; an untouched group always takes its default.
        _skuSelections.value = skus.associate { sku ->
            val cacheKey = sku.cacheKey()
            val validIds = sku.skus().orEmpty().mapTo(mutableSetOf()) { (it as SkuListItem).id }
            cacheKey to (
                previousSkus[cacheKey]
                    ?.takeIf { cacheKey in touchedIds && it.isNotEmpty() && it.all(validIds::contains) }
                    ?: (sku.selectedSkus() as Set<String>)
            )
        } + gods.associate { plan ->
            val cacheKey = plan.resolveId()
            val validIds = plan.items.mapIndexed { index, option -> option.itemKey(index) }.toSet()
            cacheKey to (
                previousSkus[cacheKey]
                    ?.takeIf { cacheKey in touchedIds && it.isNotEmpty() && it.all(validIds::contains) }
                    ?: setOf(plan.selectedLabel())
            )
        }

        // Only SKU groups get an option entry; a group with no valid earlier option and a null
        // primarySku() is dropped.
        _optionSelections.value = skus.mapNotNull { sku ->
            val key = sku.cacheKey()
            val validOptionIds = sku.skus().orEmpty().mapTo(mutableSetOf()) { (it as SkuListItem).id }
            (previousOptions[key]
                ?.takeIf { key in touchedIds && it in validOptionIds }
                ?: sku.primarySku())
                ?.let { key to it }
        }.toMap()

        // The selected plan item survives a reload only if some plan still offers an item with the
        // same item_id; the first match in plan order wins.
        val selectedItemId = _selectedSku.value?.metaData?.get("item_id")?.takeIf { it.isNotBlank() }
        if (selectedItemId != null) {
            gods.forEach { plan ->
                plan.items.firstOrNull { it.metaData?.get("item_id") == selectedItemId }?.let { option ->
                    _selectedSku.value = option
                    // The return exits updateFromCatalog from inside the inline forEach, which
                    // skips the reset below.
                    return
                }
            }
        }
        _selectedSku.value = null
    }

    /**
     * Rebuilds the params from scratch and reloads the catalog; only service and paywall_type
     * carry over from earlier params.
     */
    fun onFilterItemClick(item: FilterItemV0) {
        val service = currentParams.service
        val paywallType = currentParams.paywallType
        // Any paywall type other than "subscription", including null, uses the one-time store id.
        val storeId = if (paywallType == "subscription") {
            item.subscriptionStoreId
        } else {
            item.oneTimeStoreId
        }
        // Null values are left out of the map, and the gods filter flag is always set to "true".
        applyParams(
            buildMap {
                service?.let { put("service", it) }
                paywallType?.let { put("paywall_type", it) }
                item.godId?.let { put("god_id", it) }
                storeId?.let { put("store_id", it) }
                put(SHOW_GODS_FILTER_KEY, "true")
            }
        )
    }

    /** Params of the loaded catalog's page config, or empty. */
    fun getCatalogParams(): Map<String, String> = catalogState()?.pageConfig?.metaData.orEmpty()

    /** charge_type of the selected plan item, else of the catalog params. */
    fun getChargeType(): String =
        _selectedSku.value?.metaData?.get("charge_type")?.trim()?.takeIf { it.isNotBlank() }
            ?: getCatalogParams()["charge_type"]?.trim().orEmpty()

    val itemIds: List<String>
        get() {
            // A selected plan item with a non-blank item_id wins outright as a one-element list.
            val selectedItemId = _selectedSku.value?.metaData?.get("item_id")?.trim()
            if (!selectedItemId.isNullOrBlank()) return listOf(selectedItemId)
            val skuValues = _skuSelections.value
            val selected = catalogState()
                ?.let { flattenItems(it) }
                ?.filterIsInstance<SkuSelection>()
                .orEmpty()
                .flatMap { sku ->
                    if (sku.isEnabled()) {
                        skuValues[sku.cacheKey()].orEmpty()
                    } else {
                        sku.skus().orEmpty().map { (it as SkuListItem).id }
                    }
                }
                .filter { it.isNotBlank() }
                .distinct()
            // The catalog's item_id is used only when no group yields any id.
            return selected.ifEmpty {
                listOfNotNull(getCatalogParams()["item_id"]?.trim()?.takeIf { it.isNotBlank() })
            }
        }

    /** Looks up a param on the selected plan item first, then in the catalog params. */
    fun getParam(key: String): String =
        _selectedSku.value?.metaData?.get(key)?.trim()?.takeIf { it.isNotBlank() }
            ?: getCatalogParams()[key]?.trim().orEmpty()

    private fun onSkuItemClick(sku: String, option: String, isPlan: Boolean) {
        // Only plan widgets match here; a click in a SKU group leaves selectedOption null and the
        // selected plan item unchanged.
        val plan = godList.firstOrNull { it.resolveId() == sku }
        val selectedOption = plan?.items
            ?.mapIndexed { index, item -> item to item.itemKey(index) }
            ?.firstOrNull { (_, id) -> id == option }
            ?.first
        selectedOption?.let { _selectedSku.value = it }
        touchedIds += sku
        _skuSelections.update { selections ->
            selections.toMutableMap().apply {
                val current = get(sku).orEmpty()
                // In multi-select mode the last selected option stays selected.
                val next = when {
                    // For plans: current {"a","b"} clicking "a" gives {"b"}, current {"a"}
                    // clicking "a" keeps {"a"}, and clicking a new option adds it. SKU groups
                    // always replace the selection.
                    isPlan && option in current -> if (current.size > 1) current - option else current
                    isPlan -> current + option
                    else -> setOf(option)
                }
                put(sku, next)

                // Select the same item in every plan that offers it.
                val linkedItemId = selectedOption?.metaData?.get("item_id")?.takeIf(String::isNotBlank)
                if (linkedItemId != null) {
                    // Each other plan offering an item with the same item_id is set to that one
                    // option and marked touched, so the next catalog reload keeps it.
                    godList.filter { it.resolveId() != sku }.forEach { planItem ->
                        planItem.items
                            .mapIndexed { index, item -> item to item.itemKey(index) }
                            .firstOrNull { (item, _) -> item.metaData?.get("item_id") == linkedItemId }
                            ?.let { (_, linkedOption) ->
                                val linkedCacheKey = planItem.resolveId()
                                put(linkedCacheKey, setOf(linkedOption))
                                touchedIds += linkedCacheKey
                            }
                    }
                }
            }
        }
        // Runs after the selection update, so screenUi can emit once for each of the two changes.
        _optionSelections.update { options ->
            options.toMutableMap().apply {
                put(sku, option)
            }
        }
    }

    /** Whether this paywall is a live deal. */
    private val isLiveOrder: Boolean
        get() = getParam("service_ff_type").equals("live", ignoreCase = true) &&
            getParam("event_id").isNotBlank()

    /** Places a live order from the current selection; returns null when required fields are missing. */
    private suspend fun placeLiveOrder(
        userDescription: String
    ): Any? {
        val liveParams = getCatalogParams()
        // The catalog store_id comes first, then the applied params; a blank service falls back to
        // "teltaza".
        val storeId = liveParams["store_id"]?.trim().orEmpty()
            .ifBlank { params.orEmpty()["store_id"]?.trim().orEmpty() }
        val service = (liveParams["service"]?.trim()).orEmpty().ifBlank { "teltaza" }
        // Unlike store_id and service, these two come through getParam, so a selected plan item
        // can override them.
        val serviceFfType = getParam("service_ff_type")
        val eventId = getParam("event_id")
        val itemIds = this@PaywallViewModel2.itemIds
        // store_id is checked before item ids, so only the first missing field is named.
        val missing = when {
            storeId.isBlank() -> "store_id"
            itemIds.isEmpty() -> "item_ids"
            else -> null
        }
        val livePayload = LiveTeltazaOrder(storeId, service, serviceFfType, eventId, itemIds)
        if (missing != null) {
            val msg = "live place-order not sent: missing $missing (order=$livePayload)"
            Log.d("PaywallViewModel", msg)
            // Marks the checkout failed with no message; placeOrder then returns without calling
            // onOrderResult.
            showMessage(null)
            return null
        }
        val vApiTokenString = resolveAuthToken(tokenManager, userPreferencesManager)
        val liveOrder = buildLiveOrder(livePayload, userDescription, vApiTokenString)
        // Saved before the request, so retryOrder has a base even if this attempt fails.
        pendingOrder = liveOrder
        return paymentApi.placeOrder(liveOrder)
    }

    /** Re-places the last live order for the given next slot. */
    fun retryOrder(state: LiveSlotIneligible) {
        // Without this guard a second request could overlap one already in flight.
        if (_filterState.value.isPlacingOrder) return
        val base = pendingOrder
        if (base == null) {
            Log.d("PaywallViewModel", "next-slot place-order not sent: no live order to retry")
            return
        }
        val retryPayload = withNextSlot(base, state)
        // Each retry builds on the previous retry's payload, not on the first order.
        pendingOrder = retryPayload
        _filterState.update { it.copy(isPlacingOrder = true, hasFailed = false, errorMessage = null) }
        viewModelScope.launch { onOrderResult(paymentApi.placeOrder(retryPayload)) }
    }

    /**
     * Places the order for the name the user entered: a live deal as its live order, any other
     * paywall as a place-order of the selected items. Ignored while an order is being placed.
     */
    fun placeOrder(userName: String?) {
        if (_filterState.value.isPlacingOrder) return
        // Hides the name sheet and clears any earlier failure before the request starts.
        _filterState.update { it.copy(isNameSheetVisible = false, isPlacingOrder = true, hasFailed = false, errorMessage = null) }
        viewModelScope.launch {
            val name = userName.orEmpty()
            val result = if (isLiveOrder) {
                placeLiveOrder(name) ?: return@launch
            } else {
                // A request missing a required field marks the checkout failed with no message and
                // is never sent.
                val request = buildPlacedOrder(name) ?: return@launch showMessage(null)
                repository.placeOrder(request)
            }
            onOrderResult(result)
        }
    }

    /** An accepted order goes on to payment; a failed one shows its message. */
    private suspend fun onOrderResult(result: Any?) {
        when (result) {
            is ApiStateSuccess<*> -> {
                // A success clears only isPlacingOrder; hasFailed and errorMessage were already
                // cleared when the order started.
                _filterState.update { it.copy(isPlacingOrder = false) }
                _placedOrders.emit(result.data as PlaceOrderResponse)
            }
            is ApiStateError -> showMessage(result.message)
            else -> showMessage(null)
        }
    }

    /** Opens the name sheet the order is placed with. */
    fun showNameSheet() {
        // Replaces the whole checkout state, so any earlier failure, message or placing flag is
        // discarded.
        _filterState.value = PaywallCheckoutState(isNameSheetVisible = true)
    }

    /** Back to the idle checkout: no sheet, no order, no error. */
    fun retry() {
        _filterState.value = PaywallCheckoutState()
    }

    /** Marks the checkout as failed with the given message. */
    fun showMessage(message: String?) {
        _filterState.update {
            it.copy(isPlacingOrder = false, hasFailed = true, errorMessage = message)
        }
    }

    /**
     * Returns null, without sending, when a required store id, charge type, item ids, or both
     * phone and email are missing.
     */
    private suspend fun buildPlacedOrder(
        userDescription: String
    ): PaywallPlaceOrderRequest? {
        val eligibleParams = getCatalogParams()
        // For service "all", store_id is removed from the metadata and is not required, and the
        // request carries a null store id.
        val isAllService = eligibleParams["service"] == "all"
        val resolvedParams = if (isAllService) {
            eligibleParams.filterKeys { it != "store_id" }
        } else {
            eligibleParams
        }
        val paramsStoreId = params.orEmpty()["store_id"]?.trim().orEmpty()
        // A blank catalog store_id falls back to the applied params' store_id.
        val storeId = resolvedParams["store_id"]?.trim().orEmpty().ifBlank { paramsStoreId }
        val items = itemIds
        val chargeType = getChargeType()
        val storeInfo = fetchStoreInfo()
        if (
            (!isAllService && storeId.isBlank()) ||
            chargeType.isBlank() ||
            items.isEmpty() ||
            (storeInfo.phone == null && storeInfo.email == null)
        ) {
            return null
        }
        return PaywallPlaceOrderRequest(
            storeId = if (isAllService) null else storeId,
            service = resolvedParams["service"].orEmpty(),
            chargeType = chargeType,
            itemIds = items,
            userName = userDescription.trim(),
            userInfo = storeInfo,
            metaData = resolvedParams,
        )
    }

    suspend fun fetchStoreInfo(): ContactInfo {
        // A failed profile read, or a "user" value that is not a JSON object (jsonObject throws on
        // it), becomes null here instead of failing the order.
        val user = runCatching { profileLocalDataSource.getProfile()?.get("user")?.jsonObject }
            .getOrNull()
        // Phone sources are tried in order: preferences, then the profile's contact_number, then
        // the saved session; email comes only from the profile. Each source counts only if
        // non-blank.
        return ContactInfo(
            phone = userPreferencesManager.getPhoneNumber()?.takeIf { it.isNotBlank() }
                ?: user?.get("contact_number")?.jsonPrimitive?.contentOrNull?.takeIf { it.isNotBlank() }
                ?: tokenManager.loadSession()?.phoneNumber?.takeIf { it.isNotBlank() },
            email = user?.get("email")?.jsonPrimitive?.contentOrNull?.takeIf { it.isNotBlank() }
        )
    }

    companion object {
        /**
         * Matched exactly against the trimmed charge type, so the comparison is case-sensitive.
         */
        private val subscriptionChargeTypes = setOf("subscription", "subscription_trial")
        const val SHOW_GODS_FILTER_KEY = "show_gods_filter"
    }
}
