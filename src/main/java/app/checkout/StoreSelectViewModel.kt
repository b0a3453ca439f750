package app.checkout

import androidx.compose.runtime.MutableState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import teltaza.data.TeltazaCartStore
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import store.network.StoreRepository
import app.ui6.LoadingState

class StoreSelectViewModel(
    private val repository: StoreRepository,
    private val cartStore: TeltazaCartStore) : ViewModel() {

    private val _stores       = MutableStateFlow<Any>(LoadingState)
    val stores: StateFlow<Any> = _stores.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    private val _isFirstLoad  = MutableStateFlow(true)
    val isFirstLoad: StateFlow<Boolean> = _isFirstLoad.asStateFlow()

    private val _selectedSkuId = MutableStateFlow<String?>(null)
    val selectedSkuId: StateFlow<String?> = _selectedSkuId.asStateFlow()

    private val _selectedProduct = MutableStateFlow<Any?>(null)
    val selectedProduct: StateFlow<Any?> = _selectedProduct.asStateFlow()

    private val _selectionPending = MutableStateFlow<Boolean>(false)
    val selectionPending: StateFlow<Boolean> = _selectionPending.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    private val _events = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    val events: SharedFlow<Any?> = _events.asSharedFlow()

    private val _navigation = MutableSharedFlow<Any?>(extraBufferCapacity = 1)
    val navigation: SharedFlow<Any?> = _navigation.asSharedFlow()

    val cartItems:           StateFlow<Any?>   = cartStore.itemsFlow
    val cartStoreId:         StateFlow<Any?>   = cartStore.storeIdFlow
    val cartErrors:          StateFlow<Any?>   = cartStore.errorMessageFlow

    private var storeJob: Job? = null
    private var skuJob:   Job? = null
    private var productJob: Job? = null

    private var page: Int = 1
    private var storeType: String = ""
    private var storeId: String = ""
    private var pageItems: List<Any?>? = emptyList()
    private val pageSize: Int = 100
    private var cachedStoreId: String? = null

    /**
     * Cancels any in-flight SKU load and clears the current selection.
     */
    fun clearSelection() {
        skuJob?.cancel()
        _selectedSkuId.value = null
        _selectedProduct.value = null
        _selectionPending.value = false
    }

    /**
     * Switches to [storeId] and resets paging; a blank [storeType] keeps the previous one.
     */
    fun selectStore(storeId: String, storeType: String?) {
        this.storeId   = storeId
        page      = 1
        pageItems = emptyList()
        this.storeType    = if (storeType.isNullOrBlank()) this.storeType else storeType

        // the cart's value is only kept when the cart belongs to this store
        val cartValue = cartStore.messageFlow.value
        cachedStoreId = if (cartStore.storeIdFlow.value != storeId) null else cartValue

        viewModelScope.launch {
        }
    }

    /**
     * Cancels any earlier SKU load, updates the selected SKU id synchronously and
     * starts a new load for it.
     */
    fun selectSku(selectedProductIds: List<String>, isPuja: Boolean, storeId: String, skuId: String) {
        if (_selectedSkuId.value == skuId) return
        skuJob?.cancel()
        _selectedSkuId.value = skuId
        _selectedProduct.value = null
        _selectionPending.value = true
        skuJob = viewModelScope.launch {
        }
    }

    /** Back from the store page, unless a checkout is under way: [navigation] hands on null. */
    fun onBack(checkoutInProgress: Boolean) {
        if (!checkoutInProgress) _navigation.tryEmit(null)
    }

    /**
     * The store page's name form: the name closes the form (its error cleared) and [navigation]
     * hands it on to the checkout.
     */
    fun submitForm(input: String, formError: MutableState<String?>, showFormDialog: MutableState<Boolean>, checkoutInProgress: MutableState<Boolean>) {
        formError.value = null
        showFormDialog.value = false
        _navigation.tryEmit(input)
    }
}
