package ex

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import app.recommendations.KeyPagingSource
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.DownloadState
import com.fennevia.common.navigation.DeeplinkHandler
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import status.network.HttpClientHolder
import status.network.StatusFetchAction
import status.network.StatusFilter
import status.network.StatusFiltersResponse

/**
 * Holds the status filters, loading, error and selection state and the paged statuses of the
 * selected filter; the initial key (the deeplinked filter) seeds the selection, and [source] is
 * the deeplinked status id that each page is asked for.
 */
class StatusViewModel(
    val statusApi: HttpClientHolder,
    val initialKey: String?,
    val source: String?,
    val deeplinkHandler: DeeplinkHandler,
) : ViewModel() {

    val filters: MutableStateFlow<List<StatusFilter>> = MutableStateFlow(emptyList())

    /**
     * Starts as true, so the screen shows loading before the first result arrives.
     */
    private val loading: MutableStateFlow<Boolean> = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = loading.asStateFlow()

    private val _error: MutableStateFlow<BackendError?> = MutableStateFlow(null)
    val error: StateFlow<BackendError?> = _error.asStateFlow()

    /**
     * A null initial key means nothing is selected at start; the filters load picks the first.
     */
    val selectedFilter: MutableStateFlow<String?> = MutableStateFlow(initialKey)
    val selectedFilterId: StateFlow<String?> = selectedFilter.asStateFlow()

    /** The total number of statuses of each filter, as the last loaded page reported it. */
    private val _filterCounts: MutableStateFlow<Map<String, Int>> = MutableStateFlow(emptyMap())
    val filterCounts: StateFlow<Map<String, Int>> = _filterCounts.asStateFlow()

    /** The paging source of the selected filter; invalidating it reloads the feed. */
    lateinit var pagingSource: PagingSource<Int, Any>
        private set

    // A new paged stream is built for every selected key and cached in the view model scope.
    @OptIn(ExperimentalCoroutinesApi::class)
    val statuses: Flow<PagingData<Any>> = selectedFilter.filterNotNull()
        .flatMapLatest { key ->
            Pager(PagingConfig(pageSize = 10)) {
                KeyPagingSource(statusApi, key, source) { count ->
                    if (count != null) _filterCounts.update { it + (key to count) }
                }.also { pagingSource = it }
            }.flow
        }
        .cachedIn(viewModelScope)

    /**
     * Starts loading as soon as the model is created; the work is cancelled with the view model
     * scope.
     */
    init {
        loadFilters()
    }

    /** Loads the filters again after an error. */
    fun retry() {
        loadFilters()
    }

    private fun loadFilters() {
        viewModelScope.launch {
            // Loading is set and the previous error is cleared before the fetch starts.
            loading.value = true
            _error.value = null
            val action = StatusFetchAction(StatusFetchAction.FILTERS, statusApi)
            val res = flow<DownloadState> { action.invoke(this) }.first { it is ApiStateSuccess<*> || it is BackendError }
            if (res is ApiStateSuccess<*>) {
                val list = (res.data as StatusFiltersResponse).filters
                filters.value = list
                val currentKey = selectedFilter.value
                // A null key, or one missing from the new filters, is replaced by the first
                // filter's key; with an empty filter list the key becomes null.
                if (currentKey == null || list.none { it.filterId == currentKey }) {
                    selectedFilter.value = list.firstOrNull()?.filterId
                }
            } else if (res is BackendError) {
                _error.value = res
            }
            loading.value = false
        }
    }
}
