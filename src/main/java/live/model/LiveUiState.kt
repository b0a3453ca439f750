package live.model

import app.ordertracker.GlobalOrderStatusTrackerNudgeV0 as ChatMessage
import app.ui6.ApiStateSuccess
import app.ui6.DownloadState
import app.ui6.LoadingState

/**
 * Screen-level UI state; callers read the status through resolvedPolledStatus.
 */
data class LiveUiState(
    val screenState: DownloadState = LoadingState,
    val polledStatus: PollingState? = null,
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
            (screenState as? ApiStateSuccess<LiveResponse>)?.data?.liveData?.status
        )
}
