package player

/** Where a share started from the video player stands: idle, the share sheet opening, done. */
sealed interface ShareState

data object ShareIdle : ShareState

data object ShareInProgress : ShareState

data object ShareCompleted : ShareState
