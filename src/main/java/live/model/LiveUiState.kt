package live.model

import app.ordertracker.ChatMessage
import app.ui6.ApiStateSuccess
import app.ui6.DownloadState

/**
 * Screen-level UI state; polledStatus is private so callers read the status only through
 * resolvedPolledStatus.
 */
data class LiveUiState(
    val screenState: DownloadState,
    private val polledStatus: PollingState? = null,
    val nudge: ChatMessage? = null,
    val stopPolling: Boolean = false,
    val isMenuOpen: Boolean = false,
    val sheetState: DownloadState? = null,
    val activeSheet: SupportTopic? = null,
    val openExternalUrl: String? = null,
    val selectedOrderId: String? = null,
    val kickedOut: Boolean = false
) {
    // Without a polled status, the status from the loaded screen data is used.
    val resolvedPolledStatus: PollingState
        get() = polledStatus ?: PollingState.fromRaw(
            (screenState as? ApiStateSuccess<LiveScreenData>)?.data?.liveData?.status
        )
}
