package app.cache

/**
 * What the splash has to show: [PendingContent] while its animation loads, then [ByteContent] with
 * the loaded file, or [TimeoutExpired] when it could not be loaded.
 */
sealed interface TimeoutState

/** The splash animation is still loading; nothing is reported or finished yet. */
data object PendingContent : TimeoutState

/** The splash animation could not be loaded; the splash still shows, then moves on. */
data object TimeoutExpired : TimeoutState
