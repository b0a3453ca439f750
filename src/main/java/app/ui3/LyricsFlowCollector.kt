package app.ui3

import kotlinx.coroutines.CoroutineScope
import alarm.ui.LyricsViewModel
import androidx.compose.runtime.MutableState as MutableState2

/**
 * Collects the view model's reload flow with a [DoublePlayer] bound to [lyricsState].
 * [variant] selects the collector mode: 0 keeps mode 0, any other value uses mode 1.
 */
class LyricsFlowCollector(
    val lyricsViewModel: LyricsViewModel,
    val lyricsState: MutableState2<*>,
    val variant: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Any value other than 0 selects mode 1, not only 1 itself.
        val collector = when (variant) {
            0 -> DoublePlayer(lyricsState, 0)
            else -> DoublePlayer(lyricsState, 1)
        }
        // Suspends for as long as the upstream flow emits, and only returns when that flow
        // completes or the caller is cancelled.
        lyricsViewModel.reloadFlow.upstream.collect(collector)
    }
}
