/*
 * Loads the playlist catalogue and keeps track of which playlist is selected and of its paged
 * songs. The init block collects repository.observePlaylists() and maps each state into the
 * result, banner and selection flows. selectPlaylist writes the selection directly once playlists
 * are loaded; before that it stores the id in pendingName for the collector to apply. Every change
 * to the selection restarts the song stream.
 */
package alarm.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow6.MusicRemoteSource
import app.music.model.GodPlaylist
import app.music.model.GodPlaylistsData
import app.music.model.MusicBanner
import androidx.paging.cachedIn
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.ApiState as DownloadState
import app.ui6.LoadingState

class PlaylistSelectionViewModel(
    private val repository: MusicRemoteSource
) : ViewModel() {
    /**
     * Starts in LoadingState, so the UI shows loading before the first emission arrives.
     */
    internal val mutableResult = MutableStateFlow<DownloadState<List<GodPlaylist>>>(LoadingState)

    // Playlist id requested before the playlists were loaded
    internal var pendingName: String? = null
    /**
     * Internal so PlaylistEmitter in this package can write it; outside code reads it through
     * selectedPlaylist.
     */
    internal val mutableSelected = MutableStateFlow<SelectedPlaylist?>(null)
    internal val mutablePlaylists = MutableStateFlow<MusicBanner?>(null)

    val result: StateFlow<DownloadState<List<GodPlaylist>>> = mutableResult.asStateFlow()
    val playlists: StateFlow<MusicBanner?> = mutablePlaylists.asStateFlow()
    /**
     * Shared eagerly in viewModelScope, so it follows mutableSelected from construction, whether
     * or not anything collects it.
     */
    val selectedPlaylist = mutableSelected
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * flatMapLatest cancels the previous playlist's song stream on each new selection, null
     * included, and cachedIn keeps the paging data in viewModelScope for collectors that return.
     */
    val selectedPlaylistSongs = mutableSelected.flatMapLatest { selected -> repository.observePlaylistSongs(selected) }
        .cachedIn(viewModelScope)

    init {
        viewModelScope.launch {
            // Runs for the view model's lifetime and holds the same mapping as PlaylistEmitter's
            // index-0 path.
            repository.observePlaylists().collect(object : FlowCollector<DownloadState<GodPlaylistsData>> {
                override suspend fun emit(value: DownloadState<GodPlaylistsData>) {
                    when (val result = value) {
                        is ApiStateSuccess -> {
                            val banner = result.data.banner
                            val listPlaylists = result.data.playlists
                            mutablePlaylists.value = banner
                            // Read before the null check, but used only when nothing is selected
                            // yet.
                            val pendingName = this@PlaylistSelectionViewModel.pendingName
                            if (mutableSelected.value == null) {
                                val nextSelection = if (pendingName != null && pendingName.isNotBlank()) {
                                    this@PlaylistSelectionViewModel.pendingName = null
                                    val match = listPlaylists.firstOrNull { it.id == pendingName }
                                    if (match != null) {
                                        SelectedPlaylist(match.id, match.name)
                                    } else {
                                        // The requested id wins even when it is not in the list;
                                        // its name stays null.
                                        SelectedPlaylist(pendingName, null)
                                    }
                                } else {
                                    listPlaylists.firstOrNull()?.let { SelectedPlaylist(it.id, it.name) }
                                }
                                mutableSelected.value = nextSelection
                            }
                            // Each success wraps the list again; BackendError and LoadingState
                            // pass through as they are.
                            mutableResult.value = ApiStateSuccess(listPlaylists, true)
                        }
                        is BackendError -> {
                            mutableResult.value = result
                        }
                        LoadingState -> {
                            mutableResult.value = LoadingState
                        }
                    }
                }
            })
        }
    }

    /**
     * Null or blank ids are ignored and change no state.
     */
    fun selectPlaylist(playlistId: String?) {
        if (playlistId != null && playlistId.isNotBlank()) {
            // Only a loaded success counts; during loading or after an error, the id is stored
            // instead.
            val currentPlaylists = (result.value as? ApiStateSuccess<List<GodPlaylist>>)?.data
            if (currentPlaylists != null) {
                val match = currentPlaylists.firstOrNull { it.id == playlistId }
                // Selects even an id that is not in the list; e.g. "p9" against [p1, p2] gives
                // SelectedPlaylist("p9", null).
                mutableSelected.value = SelectedPlaylist(playlistId, match?.name)
                return
            }
            // Overwrites any earlier pending id; the collector applies it only while no selection
            // exists.
            pendingName = playlistId
        }
    }
}
