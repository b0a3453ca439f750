/*
 * Holds product search and screen state. setQuery writes the district flow, which cartState pairs
 * with the installed-apps preference map. Equal consecutive pairs are dropped, and a new pair
 * cancels the search still running for the previous one. The latest result is shared from creation
 * and starts at null. The remaining flows carry error, loading, selection and visibility values,
 * each exposed read-only.
 */
package app.checkout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import teltaza.data.TeltazaCartStore
import store.network.StoreRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import app.preferences.AppPreferences

/**
 * The opt-in is needed because flatMapLatest is an experimental coroutines API.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ProductViewModel(
    private val repository: StoreRepository,
    private val cartStore: TeltazaCartStore,
    userPreferencesManager: AppPreferences,
) : ViewModel() {

    private var pendingJob: Job? = null

    // ── Search ─────────────────────────────────────────────────────────────
    private val _districtFlow = MutableStateFlow<String?>(null)
    val districtFlow: StateFlow<String?> = _districtFlow.asStateFlow()

    private val _queryFlow = MutableStateFlow<String?>(null)
    val queryFlow: StateFlow<String?> = _queryFlow.asStateFlow()

    // Pairs the current query with the preference map and reloads on every distinct change.
    val cartState = combine(
        _districtFlow,
        userPreferencesManager.installedAppsFlow,
        { query: String?, filters: Map<String, String> -> query to filters },
    )
        .distinctUntilChanged()
        .flatMapLatest { (query, filters) -> repository.searchProducts(query, filters) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    private val _errorMessageFlow = MutableStateFlow<String?>(null)
    val errorMessageFlow: StateFlow<String?> = _errorMessageFlow.asStateFlow()
    /**
     * Starts as null rather than false, a third state besides true and false.
     */
    private val _loadingFlow = MutableStateFlow<Boolean?>(null)
    val loadingFlow: StateFlow<Boolean?> = _loadingFlow.asStateFlow()

    // ── Selected product index ─────────────────────────────────────────────
    private val _selectedIndexFlow = MutableStateFlow(-1)
    /**
     * Starts at -1, which is not a valid list index.
     */
    val selectedIndexFlow: StateFlow<Int> = _selectedIndexFlow.asStateFlow()

    private val _visibleFlow = MutableStateFlow(true)
    val visibleFlow: StateFlow<Boolean> = _visibleFlow.asStateFlow()

    fun setQuery(query: String?) {
            // Writes the district flow rather than queryFlow, so this is the value that reaches
            // the search in cartState.
            _districtFlow.value = query
    }
}
