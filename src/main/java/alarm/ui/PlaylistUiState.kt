package alarm.ui

/** What PlaylistViewModel shows: nothing asked yet, loading, the failure message, or the loaded text. */
sealed class PlaylistUiState {
    data object Idle : PlaylistUiState()
    data object Loading : PlaylistUiState()
    data class Error(val message: String) : PlaylistUiState()
    data class Success(val data: String) : PlaylistUiState()
}
