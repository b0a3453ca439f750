/*
 * Keeps the state of one playlist's queue sheet. The categories load once, when the view model is
 * created. The selected category drives a paged song list. The queue title starts as the given
 * name and can be filled in by the first page that loads. Each selectCategory call that changes
 * the category makes flatMapLatest drop the running pager and start a new one. Each pager creates
 * a QueueSongsSource, which fetches pages from 1 until the backend marks the last page.
 */
package playlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import app.flow5.MusicApiClient
import app.music.fetchPlaylistPage
import app.music.model.MusicSong
import app.music.model.SongCategoriesData
import app.ui6.ApiState
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.LoadingState
import io.ktor.client.HttpClient
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

/**
 * The music queue sheet of one playlist: its categories (the sheet's tabs, uiState), the selected
 * category's type (detailsState: null until one is picked), the queue title (selectionState: the
 * playlist's name, or its title from the first page) and the songs of the playlist in the selected
 * category, paged.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class QueueViewModel(
    private val playlistId: String,
    playlistName: String?,
    private val musicApi: MusicApiClient,
    private val httpClient: HttpClient,
) : ViewModel() {
    /**
     * Starts as LoadingState and is replaced once, in init, by whatever getPlaylistCategories
     * returns, success or error alike.
     */
    private val _uiState = MutableStateFlow<ApiState<SongCategoriesData>>(LoadingState)
    val uiState: StateFlow<ApiState<SongCategoriesData>> = _uiState.asStateFlow()
    /**
     * The initial null is itself a value the StateFlow emits, so pagedItems starts a first pager
     * with category null before any tab is picked.
     */
    private val _detailsState = MutableStateFlow<String?>(null)
    val detailsState: StateFlow<String?> = _detailsState.asStateFlow()
    /**
     * May start null or blank. onTitle writes it only while it is still null or blank, so a
     * non-blank given name is kept and only the first title to arrive is used.
     */
    private val _selectionState = MutableStateFlow(playlistName)
    val selectionState: StateFlow<String?> = _selectionState.asStateFlow()

    /** A new category starts a new paging of the playlist. */
    val pagedItems: Flow<PagingData<MusicSong>> = _detailsState
        .flatMapLatest { category -> Pager(PagingConfig(pageSize = 10)) { QueueSongsSource(category) }.flow }
        .cachedIn(viewModelScope)

    init {
        // Launched in viewModelScope, so the request is cancelled if the view model is cleared
        // before it answers.
        viewModelScope.launch { _uiState.value = musicApi.getPlaylistCategories(playlistId) }
    }

    fun selectCategory(type: String?) {
        // MutableStateFlow ignores a value equal to the current one, so picking the same category
        // again does not restart paging.
        _detailsState.value = type
    }

    /**
     * An inner class, so each source can read playlistId, httpClient and _selectionState of its
     * view model.
     */
    private inner class QueueSongsSource(private val category: String?) : PagingSource<Int, MusicSong>() {
        /**
         * With no refresh key, a refresh reloads from the first page, because a null key maps to
         * page 1 below.
         */
        override fun getRefreshKey(state: PagingState<Int, MusicSong>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MusicSong> {
            // Pages are 1-based. For example, page 1 loads, then nextKey 2, and so on, until a
            // page has isLastPage set and nextKey becomes null.
            val page = params.key ?: 1
            val result = fetchPlaylistPage(httpClient, playlistId, category, page, onTitle = { title ->
                if (_selectionState.value.isNullOrBlank()) _selectionState.value = title
            })
            // Paging only moves forward, so prevKey is always null. Any result that is neither
            // success nor BackendError becomes a generic error.
            return when (result) {
                is ApiStateSuccess -> LoadResult.Page(
                    data = result.data.songs,
                    prevKey = null,
                    nextKey = if (result.isLastPage) null else page + 1,
                )
                is BackendError -> LoadResult.Error(IllegalStateException(result.message))
                else -> LoadResult.Error(IllegalStateException("Unable to load playlist"))
            }
        }
    }
}
