/*
 * Keeps the add-on quantities picked for one store product and turns them into cart requests,
 * publishing the outcome as a state flow. At construction the map copies the shared cart store,
 * and a collector then follows the store's later snapshots. setQuantity and setTip change the
 * selection or the tip and then call loadCart, which sends a request and replaces the state with a
 * success or an error. mergeAddons writes the same selection into a JSON body. Warning texts go
 * out on the events flow.
 */
package app.addons

import app.cart.CartApi as AddonsRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.lastviewed.CartStore
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.ErrorSource
import dralarix.model.CartError
import dralarix.model.DralaRixData
import dralarix.model.DralaRixRequest
import dralarix.model.Idle
import dralarix.model.CartResult as Mark
import dralarix.model.SuccessState
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class AddonsViewModel(
    private val serviceType: String,
    private val storeId: String,
    private val productId: String,
    private val repository: AddonsRepository,
    private val pujaCartHolder: CartStore
) : ViewModel() {
	/**
	 * Starts as Idle; after that only loadCart and updateOfferSelection replace it.
	 */
	private val addonsState = MutableStateFlow<Mark>(Idle)
    val addonsFlow = addonsState.asStateFlow()

    /**
     * Maps an add-on id to its quantity. It is written by the store collector and by setQuantity,
     * and read by loadCart and mergeAddons.
     */
    val addonQuantities = mutableMapOf<String, Int>()

    private val addonSnapshot = mutableMapOf<String, Int>()

    var lastJob: Job? = null
    var loadCount = 0
    var lastSelection: String? = null
    var addonsEnabled: Boolean? = null
    var canCheckout: Boolean? = null
    var cartState: DralaRixRequest? = null
    var isLoading = false
    /**
     * The one extra buffer slot lets tryEmit hand off a warning without suspending; with no
     * collector the message is not kept.
     */
    private val events = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val eventsFlow = events.asSharedFlow()
    private val actions = MutableSharedFlow<Any>(extraBufferCapacity = 1)
    val actionsFlow = actions.asSharedFlow()

    private val pendingEvents = mutableListOf<CartEvent>()

	/**
	 * When the store starts empty, the collector adopts its first snapshot outright; after that,
	 * snapshots are only compared.
	 */
	private var ready = false
	var collectJob: Job? = null

	init {
		addonQuantities.putAll(pujaCartHolder.addonsFlow.value)
		if (addonQuantities.isNotEmpty()) ready = true
		collectJob?.cancel()
		collectJob = viewModelScope.launch {
			pujaCartHolder.addonsFlow.collect { snap ->
				if (!ready) {
					ready = true
					addonQuantities.clear()
					addonQuantities.putAll(snap)
					return@collect
				}
				// A missing id counts as quantity 0, so local {a:1} and snapshot {a:1, b:0} count
				// as equal and nothing is copied.
				val hasChange = snap.any { (id, qty) -> addonQuantities.getOrElse(id) { 0 } != qty } ||
					addonQuantities.any { (id, qty) -> snap.getOrElse(id) { 0 } != qty }
				if (!hasChange) return@collect
				// Snapshots that arrive while no cart is loaded are skipped, not kept for later.
				// Copying a snapshot never starts a reload.
				if (addonsState.value !is SuccessState) return@collect
				addonQuantities.clear()
				addonQuantities.putAll(snap)
			}
		}
	}

    // Replaces the addons entry of the body with the current selection, as a list or a map depending on its current shape
    fun mergeAddons(json: JsonObject): JsonObject {
        val key = when {
            json.containsKey("add_ons") -> "add_ons"
            json.containsKey("selected_addons") -> "selected_addons"
            json.containsKey("addons") -> "addons"
            else -> "add_ons"
        }
        // When the key is absent, json[key] is null, so the selection is written in map form, for
        // example {"a":2}.
        val isArray = json[key] is JsonArray

        val mergedArray = if (isArray) {
            JsonArray(addonQuantities.map { (id, quantity) ->
                JsonObject(mapOf("addon_id" to JsonPrimitive(id), "quantity" to JsonPrimitive(quantity)))
            })
        } else {
            JsonObject(addonQuantities.mapValues { JsonPrimitive(it.value) })
        }

        // The other entries are kept, and the rewritten key is added after them.
        return JsonObject(json.filterKeys { it != key } + (key to mergedArray))
    }

	fun updateOfferSelection(title: String, isApplied: Boolean) {
		// Marks every offer whose title equals the given one. A null offersCoupons stays null, and
		// any state other than success is returned as it is.
		addonsState.update { state ->
			if (state is SuccessState) {
				val offers = state.data.offersCoupons?.let { coupons ->
					coupons.copy(
						offers = coupons.offers.map {
							if (it.title == title) it.copy(isApplied = isApplied) else it
						}
					)
				}
				SuccessState(state.data.copy(offersCoupons = offers), true)
			} else {
				state
			}
		}
	}
	// Asks for the cart of this store product with the add-ons picked so far; a newer request
	// cancels the one still running, and the state keeps the last cart while it reloads.
	fun loadCart() {
		lastJob?.cancel()
		lastJob = viewModelScope.launch {
			isLoading = true
			val current = addonsState.value
			if (current is SuccessState) addonsState.value = current.copy(isRefreshing = true)
			val request = DralaRixRequest(serviceType, storeId, productId,
				selectedAddons = addonQuantities.filterValues { it > 0 }.keys.toList(), tipAmount = tipAmount)
			// Holds the last request sent, set before its answer arrives.
			cartState = request
			val result = repository.fetchCart(request)
			addonsState.value = when (result) {
				is ApiStateSuccess<*> -> SuccessState(result.data as DralaRixData, false)
				is BackendError -> CartError(result.message, result.type)
				else -> CartError(null, ErrorSource.UNKNOWN)
			}
			// Counts only the runs that reach this point, so cancelled loads are left out.
			loadCount++
			isLoading = false
		}
	}

	// The tip goes with every later request; 0 takes it off.
	var tipAmount: Int? = null

	fun setTip(amount: Int) {
		tipAmount = amount
		// Every tip change sends a new request at once.
		loadCart()
	}

	// A quantity of zero or less removes the add-on; above the item's max count nothing changes.
	fun setQuantity(id: String, quantity: Int) {
		if (quantity <= 0) {
			addonQuantities.remove(id)
		} else {
			val data = (addonsState.value as? SuccessState)?.data
			// The max check needs a loaded cart that lists this id; without one, any positive
			// quantity is stored.
			val item = data?.addOnSections?.flatMap { it.items }?.firstOrNull { it.id == id }
			// With maxCount 3, asking for 4 emits the warning only if it isn't blank, then returns
			// without storing the value or reloading.
			if (item != null && quantity > item.maxCount) {
				data?.multiAddExceedWarningMessage?.takeIf { it.isNotBlank() }?.let { events.tryEmit(it) }
				return
			}
			addonQuantities[id] = quantity
		}
		// Every accepted change reloads, removals included.
		loadCart()
	}
}
