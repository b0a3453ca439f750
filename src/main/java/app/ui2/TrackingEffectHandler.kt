/*
 * Adds a screen token to the order-status view model while a composable is shown, acting as the
 * body of a DisposableEffect. invoke picks the token from mode and adds it only if isShown is
 * true. It always returns an AnalyticsDisposable built with the same flag, the repository and a
 * mode code.
 */
package app.ui2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.ordertracker.OrderStatusTrackerViewModel as ScreenTokenRepository

/**
 * DisposableEffect body that registers a screen token while [isShown] is set.
 * [mode] selects the token.
 */
class TrackingEffectHandler(
    val isShown: Boolean,
    val repository: ScreenTokenRepository,
    val mode: Int
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        when (mode) {
            0 -> {
                if (isShown) repository.addToken("global_order_status_tracker_nudge_overlay")
                return AnalyticsDisposable(isShown, repository, 0)
            }
            1 -> {
                if (isShown) repository.addToken("mandir_screen")
                return AnalyticsDisposable(isShown, repository, 1)
            }
            // Modes 1 and 2 add the same token but pass different codes to AnalyticsDisposable.
            2 -> {
                if (isShown) repository.addToken("mandir_screen")
                return AnalyticsDisposable(isShown, repository, 2)
            }
            else -> {
                // Any mode other than 0, 1 or 2 maps to code 3.
                if (isShown) repository.addToken("bookings_history_webview")
                return AnalyticsDisposable(isShown, repository, 3)
            }
        }
    }
}
