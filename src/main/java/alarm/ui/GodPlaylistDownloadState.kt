package alarm.ui

/** One load of the text at a url (MusicRemoteSource.observePlaylistContents): loading, then the text or the failure. */
sealed class GodPlaylistDownloadState {
    data object Loading : GodPlaylistDownloadState()
    data class Error(val message: String) : GodPlaylistDownloadState()
    data class Success(val data: String) : GodPlaylistDownloadState()
}
