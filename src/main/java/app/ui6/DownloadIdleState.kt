package app.ui6

/**
 * The download state before any download starts (VideoDownloader); the others are
 * DownloadingState, ReadyState and ErrorState.
 */
object DownloadIdleState : EmptyBase() {
    override fun toString(): String = "Idle"
}
