/*
 * Loads one playlist's contents from a URL and exposes the progress as PlaylistUiState. Each
 * loadPlaylist call cancels the previous collection, so only the latest URL can write the state.
 * cancelLoading stops it and returns to Idle.
 */
package alarm.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.flow6.MusicRemoteSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class PlaylistViewModel(
    private val repository: MusicRemoteSource
) : ViewModel() {

    private val mutableUiState = MutableStateFlow<PlaylistUiState>(PlaylistUiState.Idle)
    val uiState: StateFlow<PlaylistUiState> = mutableUiState.asStateFlow()

    private var job: Job? = null

    fun loadPlaylist(url: String) {
        // Cancelled before the new job starts, so a slower earlier request cannot overwrite the
        // state after the newer one.
        job?.cancel()
        // Set at once, before the repository's first emission, so the UI leaves Idle or a previous
        // result straight away.
        mutableUiState.value = PlaylistUiState.Loading
        job = repository.observePlaylistContents(url)
            .onEach { result ->
                when (result) {
                    is GodPlaylistDownloadState.Loading -> {
                        mutableUiState.value = PlaylistUiState.Loading
                    }
                    is GodPlaylistDownloadState.Error -> {
                        mutableUiState.value = PlaylistUiState.Error(result.message)
                    }
                    is GodPlaylistDownloadState.Success -> {
                        // Success and Error do not end the job; the collection runs until the flow
                        // completes or the job is cancelled.
                        mutableUiState.value = PlaylistUiState.Success(result.data)
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Clears the job so a later loadPlaylist has nothing to cancel.
     */
    fun cancelLoading() {
        job?.cancel()
        job = null
        mutableUiState.value = PlaylistUiState.Idle
    }
}
