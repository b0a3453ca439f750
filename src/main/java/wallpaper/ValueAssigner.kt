/*
 * Copies valueState's current value into the tracker's screenName, and both kind branches do the
 * same thing. A null or non-String value makes the cast throw.
 */
package wallpaper

import app.analytics5.AnalyticsTracker
import androidx.compose.runtime.MutableState

/**
 * Copies the state's current value into [AnalyticsTracker.screenName].
 */
internal class ValueAssigner(
    private val viewModel: AnalyticsTracker,
    private val valueState: MutableState<Any?>,
    private val kind: Int
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                viewModel.screenName = valueState.value as String
            }
            else -> {
                viewModel.screenName = valueState.value as String
            }
        }
    }
}
