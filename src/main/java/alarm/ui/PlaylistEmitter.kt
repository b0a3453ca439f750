/*
 * Turns a stream of playlist download states into updates on a PlaylistSelectionViewModel's
 * internal flows. Each state sets the banner in mutablePlaylists, may pick a selection in
 * mutableSelected, and sets the load status in mutableResult. listIndex picks one of two paths.
 * Index 0 applies the view model's pendingName; any other index only falls back to the first
 * playlist.
 */
package alarm.ui

import app.music.model.GodPlaylistsData
import kotlinx.coroutines.flow.FlowCollector
import app.ui6.ApiStateSuccess
import app.ui6.BackendError
import app.ui6.ApiState as DownloadState
import app.ui6.LoadingState

class PlaylistEmitter(
    private val viewModel: PlaylistSelectionViewModel,
    private val listIndex: Int
) : FlowCollector<DownloadState<GodPlaylistsData>> {
    override suspend fun emit(value: DownloadState<GodPlaylistsData>) {
        // Only 0 gets pending-id handling; every other value, negative ones included, takes the
        // else branch.
        when (listIndex) {
            0 -> {
                when (val result = value) {
                    is ApiStateSuccess -> {
                        val banner = result.data.banner
                        val listPlaylists = result.data.playlists
                        viewModel.mutablePlaylists.value = banner
                        val pendingName = viewModel.pendingName
                        // A selection that already exists is never replaced by a later success, so
                        // a reload keeps the current choice.
                        if (viewModel.mutableSelected.value == null) {
                            // A blank pending id counts as absent and stays stored; a non-blank
                            // one is cleared at once, so it is applied only once.
                            val nextSelection = if (pendingName != null && pendingName.isNotBlank()) {
                                viewModel.pendingName = null
                                val match = listPlaylists.firstOrNull { it.id == pendingName }
                                if (match != null) {
                                    SelectedPlaylist(match.id, match.name)
                                } else {
                                    // An id missing from the list is still selected, without a
                                    // name; e.g. pending "p9" against playlists [p1, p2] gives
                                    // SelectedPlaylist("p9", null).
                                    SelectedPlaylist(pendingName, null)
                                }
                            } else {
                                // With an empty list this yields null, so nothing becomes
                                // selected.
                                listPlaylists.firstOrNull()?.let { SelectedPlaylist(it.id, it.name) }
                            }
                            viewModel.mutableSelected.value = nextSelection
                        }
                        // Set after the selection, so a reader that reacts to success and then
                        // reads the selection finds it already updated.
                        viewModel.mutableResult.value = ApiStateSuccess(listPlaylists, true)
                    }
                    is BackendError -> {
                        viewModel.mutableResult.value = result
                    }
                    LoadingState -> {
                        viewModel.mutableResult.value = LoadingState
                    }
                }
            }
            else -> {
                when (val result2 = value) {
                    is ApiStateSuccess -> {
                        val banner2 = result2.data.banner
                        val listPlaylists2 = result2.data.playlists
                        viewModel.mutablePlaylists.value = banner2
                        // Unlike index 0, pendingName is neither read nor cleared here.
                        if (viewModel.mutableSelected.value == null) {
                            listPlaylists2.firstOrNull()?.let {
                                viewModel.mutableSelected.value = SelectedPlaylist(it.id, it.name)
                            }
                        }
                        viewModel.mutableResult.value = ApiStateSuccess(listPlaylists2, true)
                    }
                    is BackendError -> {
                        viewModel.mutableResult.value = result2
                    }
                    LoadingState -> {
                        viewModel.mutableResult.value = LoadingState
                    }
                }
            }
        }
    }
}
