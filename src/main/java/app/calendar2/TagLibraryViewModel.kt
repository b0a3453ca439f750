package app.calendar2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.LoadingState
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import lanvomex.network.LibraryItem
import lanvomex.network.LibraryTagsApi
import lanvomex.network.TagInfo

/** One tag's library list, loaded ten items a page. */
data class TagLibraryUiState(
    val tag: TagInfo? = null,
    val libraries: List<LibraryItem> = emptyList(),
    val currentPage: Int = 0,
    val isLastPage: Boolean = false,
    val isLoading: Boolean = false,
    val isLoadingMore: Boolean = false,
    val error: String? = null,
)

/** Loads the libraries of a tag page by page for the tag library screen. */
class TagLibraryViewModel(
    val apiService: LibraryTagsApi,
) : ViewModel() {

    val uiState = MutableStateFlow(TagLibraryUiState())

    /** The tag being shown; a page that arrives for another tag is dropped. */
    var searchQuery: String? = null

    private var loadJob: Job? = null

    fun loadTag(tagId: String) {
        searchQuery = tagId
        uiState.value = TagLibraryUiState(isLoading = true)
        loadJob?.cancel()
        loadJob = viewModelScope.launch { loadPage(tagId, 1) }
    }

    /** Loads the next page unless the last one is in or a page is loading. */
    fun loadMore() {
        val tagId = searchQuery ?: return
        val current = uiState.value
        if (current.isLastPage || current.isLoading || current.isLoadingMore) return
        uiState.value = current.copy(isLoadingMore = true)
        loadJob = viewModelScope.launch { loadPage(tagId, current.currentPage + 1) }
    }

    private suspend fun loadPage(termId: String, page: Int) {
        val resp = apiService.fetchLibraryTags(termId, page, 10)
        // A response for a tag the user has already replaced is thrown away, so results from
        // different tags never mix.
        if (searchQuery != termId || !currentCoroutineContext().isActive) return
        when (resp) {
            is ApiStateSuccess -> {
                val data = resp.data
                val current = uiState.value
                uiState.value = current.copy(
                    tag = data.tag ?: current.tag,
                    isLoading = false,
                    isLoadingMore = false,
                    libraries = current.libraries + data.libraries,
                    currentPage = data.page,
                    isLastPage = data.isLastPage,
                )
            }
            is BackendError -> {
                // Only the loading flags drop; libraries and paging fields keep their values. The
                // first page's failure is shown as the screen's error.
                val current = uiState.value
                uiState.value = current.copy(
                    isLoading = false,
                    isLoadingMore = false,
                    error = if (current.libraries.isEmpty()) resp.message else current.error,
                )
            }
            is LoadingState -> Unit
            else -> Unit
        }
    }
}
