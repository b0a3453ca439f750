/*
 * Holds the wallpaper screen's state and loads its sections page by page from the api. On creation
 * it either selects the given filter or fetches the filter list and selects the first one.
 * selectFilter resets paging and loads page 1, and onScrolledTo requests the next page near the
 * list end. Every change goes through one MutableStateFlow, exposed read-only as state.
 */
package app.wallpaper2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.wallpaper.network.WallpaperHttpService as WallpaperApi
import com.fennevia.common.navigation.DeeplinkHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class WallpaperScreenViewModel(
    private val api: WallpaperApi,
    private val initialFilterId: String?,
    autoLoad: Boolean,
    private val isEmbedded: Boolean,
    private val deeplinkHandler: DeeplinkHandler
) : ViewModel() {

    private val _uiState = MutableStateFlow(WallpaperScreenState())
    val state: StateFlow<WallpaperScreenState> = _uiState.asStateFlow()

    /**
     * Only one load is kept at a time: starting another cancels this one first.
     */
    private var loadJob: Job? = null

    init {
        // Without autoLoad or an initial filter, the filter list is fetched instead.
        if (autoLoad && initialFilterId != null) {
            selectFilter(initialFilterId)
        } else {
            viewModelScope.launch {
                api.listWallpaperFilters().bind {
                    onSuccess { response ->
                        val filters = response.data?.filters ?: emptyList()
                        _uiState.update { it.copy(filters = filters) }
                        // An empty filter list selects nothing, so no sections load.
                        filters.firstOrNull()?.let { selectFilter(it.filterId) }
                    }
                }
            }
        }
    }

    fun loadWallpapers(page: Int, filterId: String) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            // Page 1 shows the full-screen loader and later pages the load-more one, so page 3
            // sets only isLoadingMore.
            _uiState.update { it.copy(isLoading = page == 1, isLoadingMore = page > 1, error = null) }

            api.listWallpaperSections(filterId, page = page, perPage = 20)
                .bind {
                    onFailure { error ->
                        _uiState.update { it.copy(isLoading = false, isLoadingMore = false, error = error) }
                    }
                    onSuccess { response ->
                        _uiState.update {
                            // Page 1 replaces the sections and later pages append to them. A null
                            // or empty page marks the last page.
                            it.copy(
                                sections = if (page == 1) response.data?.wallpaperSections ?: emptyList() else it.sections + (response.data?.wallpaperSections ?: emptyList()),
                                isLoading = false,
                                isLoadingMore = false,
                                currentPage = page,
                                isLastPage = response.data?.wallpaperSections.isNullOrEmpty(),
                                error = null
                            )
                        }
                    }
                }
        }
    }


    fun selectFilter(filterId: String) {
        // Reselecting the current filter keeps its loaded pages.
        if (_uiState.value.selectedFilterId == filterId) {
            return
        }

        // Switching away from an already selected filter drops any pending deeplink params.
        if (_uiState.value.selectedFilterId != null) {
            deeplinkHandler.clearPendingParams()
        }

        // Sections are cleared before the reload, so the old filter's items don't show under the
        // new one.
        _uiState.value = _uiState.value.copy(
            selectedFilterId = filterId,
            sections = emptyList(),
            isLoadingMore = false,
            isLastPage = false,
            currentPage = 1
        )

        loadWallpapers(page = 1, filterId = filterId)
    }

    /**
     * The list reports its last visible item and item count: within [PREFETCH_DISTANCE] items of
     * the end the next page of the selected filter loads, unless a load is running or the last
     * page is in.
     */
    fun onScrolledTo(lastVisibleIndex: Int, itemCount: Int) {
        val current = _uiState.value
        val filterId = current.selectedFilterId ?: return
        // While a page loads or after the last page, scroll reports request nothing.
        if (itemCount == 0 || current.isLoading || current.isLoadingMore || current.isLastPage) {
            return
        }
        // With 20 items and PREFETCH_DISTANCE 4, index 16 or beyond loads currentPage + 1.
        if (lastVisibleIndex >= itemCount - PREFETCH_DISTANCE) {
            loadWallpapers(page = current.currentPage + 1, filterId = filterId)
        }
    }

    private companion object {
        const val PREFETCH_DISTANCE = 4
    }
}
