/*
 * Backs a single playlist screen. On creation it fetches the playlist into a state flow that
 * starts as Loading. It exposes the Success payload as a derived flow, which is null for any other
 * state. It builds paged items from a nullable key flow.
 */
package alarm.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.flow6.MusicRemoteSource
import app.ui6.ApiState
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * ViewModel for a single playlist detail screen.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class PlaylistDetailViewModel(
    private val repository : MusicRemoteSource,
    private val playlistId : String,
    private val title     : String?,
) : ViewModel() {

    /** Internal state holder for the playlist (Loading → Success | Error) */
    private val itemsState = MutableStateFlow<ApiState<*>>(ApiState.Loading)
    val items: StateFlow<ApiState<*>> = itemsState.asStateFlow()

    /**
     * Starts as null. Each new value makes flatMapLatest cancel the previous paging flow and call
     * playlistItems with the new value.
     */
    private val _screenUiState = MutableStateFlow<String?>(null)
    val screenUiState: StateFlow<String?> = _screenUiState.asStateFlow()

    /** Data derived from [itemsState]; null until it is loaded. */
    val filteredPlaying: StateFlow<Any?> =
        itemsState
            .map { (it as? ApiState.Success<*>)?.data }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /** Paged items, rebuilt whenever [screenUiState] changes. */
    val pagedItems =
        _screenUiState
            .flatMapLatest { repository.playlistItems(playlistId, it) }
            .cachedIn(viewModelScope)

    init {
        // The fetch runs once per view model in viewModelScope. Whatever state getPlaylist
        // returns, including Error, replaces Loading.
        viewModelScope.launch {
            itemsState.value = repository.getPlaylist(playlistId)
        }
    }
}
