/*
 * Loads the playlists and banner once on creation and exposes them as state flows, then pages the
 * songs of whichever playlist id is selected. The selection drives the song stream: each new id
 * cancels the previous pager and starts a new one at page 1. The paged result is cached in the
 * view model's scope, so a new collector reuses the pages already loaded.
 */
package musicviewmodel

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
import app.music.model.GodPlaylist
import app.music.model.GodPlaylistsData
import app.music.model.MusicBanner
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
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch
import songlist.SongListItem

/**
 * The music home: the playlists (its filter tabs) and banner from the music API, and the songs of
 * the selected playlist, paged. The first playlist is selected unless a tab was asked for.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class MusicHomeViewModel(private val musicApi: MusicApiClient, private val httpClient: HttpClient) : ViewModel() {
    /**
     * Starts as LoadingState. Each load resets it to loading, and it finally holds the raw API
     * result, success or not.
     */
    private val _screenState = MutableStateFlow<ApiState<GodPlaylistsData>>(LoadingState)
    val screenState: StateFlow<ApiState<GodPlaylistsData>> = _screenState.asStateFlow()
    private val _tabs = MutableStateFlow<List<GodPlaylist>>(emptyList())
    val tabs: StateFlow<List<GodPlaylist>> = _tabs.asStateFlow()
    private val _banner = MutableStateFlow<MusicBanner?>(null)
    val banner: StateFlow<MusicBanner?> = _banner.asStateFlow()
    /**
     * Stays null until the first successful load or a selectTab call; songs skips null, so no
     * paging starts before then.
     */
    private val _selectedTabId = MutableStateFlow<String?>(null)
    val selectedTabId: StateFlow<String?> = _selectedTabId.asStateFlow()

    /** SongListItems of the selected playlist; a new selection starts a new paging. */
    val songs: Flow<PagingData<Any>> = _selectedTabId.filterNotNull()
        .flatMapLatest { id -> Pager(PagingConfig(pageSize = 10)) { PlaylistSongsSource(httpClient, id) }.flow }
        .cachedIn(viewModelScope)

    init {
        load()
    }

    fun selectTab(tabId: String) {
        _selectedTabId.value = tabId
    }

    fun retry() = load()

    private fun load() {
        _screenState.value = LoadingState
        viewModelScope.launch {
            val result = musicApi.getPlaylists()
            if (result is ApiStateSuccess) {
                _tabs.value = result.data.playlists
                _banner.value = result.data.banner
                // Keeps a tab chosen before the load, or on an earlier load before a retry,
                // instead of overwriting it. With no playlists the id stays null and no songs
                // load.
                if (_selectedTabId.value == null) _selectedTabId.value = result.data.playlists.firstOrNull()?.id
            }
            // Set after the tabs and the banner, so an observer that sees success already finds
            // them filled.
            _screenState.value = result
        }
    }
}

/** Pages of one playlist's songs (page numbers from 1), as SongListItems. */
private class PlaylistSongsSource(private val httpClient: HttpClient, private val playlistId: String) : PagingSource<Int, Any>() {
    /**
     * A null refresh key makes an invalidation restart from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        // The first load has no key and starts at page 1. Pages link only forward: for example,
        // page 3 names 4 as its next key unless the result marks it as the last page.
        val page = params.key ?: 1
        // A backend error keeps its message; any other non-success state gets a generic message.
        return when (val result = fetchPlaylistPage(httpClient, playlistId, null, page)) {
            is ApiStateSuccess -> LoadResult.Page(
                data = result.data.songs.map { SongListItem.of(it) },
                prevKey = null,
                nextKey = if (result.isLastPage) null else page + 1,
            )
            is BackendError -> LoadResult.Error(IllegalStateException(result.message))
            else -> LoadResult.Error(IllegalStateException("Unable to load playlist"))
        }
    }
}
