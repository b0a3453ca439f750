package app.ui.tooltip

import kotlinx.coroutines.delay

/** The time a tooltip stays up on its own: 4 s, as the app's nudge tooltips without a timeout. */
private const val TOOLTIP_TIMEOUT_MS = 4000L

/** Waits the tooltip time, then hides the tooltip through [onHide]; cancelling the caller skips it. */
suspend fun hideTooltipAfterTimeout(onHide: () -> Unit) {
    delay(TOOLTIP_TIMEOUT_MS)
    onHide()
}
