/*
 * Runs one long-lived collection that observes a value produced from the playback host. Each
 * emission goes to an AvatarPositionCollector, which is built from this screen's view model,
 * analytics, repository, position and shared Compose states. The playback host itself is used only
 * to build the source and is not handed to the collector.
 */
package app.mandir

import androidx.compose.runtime.MutableState
import app.data.TempleMandirRepository
import app.playback.AudioPlaybackHost
import app.screen.TempleScreenViewModel
import app.status.PresenterValueSupplier

class InstrumentStateSyncLambda(
    private val playbackHost: AudioPlaybackHost,
    private val viewModel: androidx.lifecycle.i1_2,
    private val analytics: TempleScreenViewModel,
    private val instrumentRepository: TempleMandirRepository,
    private val position: Int,
    private val sourceState: MutableState<String?>,
    private val activeIdsState: MutableState<Set<String>>,
    private val playingState: r2.y0_2,
    private val activeMediaUrlState: MutableState<String?>,
    private val secondaryIndexState: r2.y0_2,
    private val activeInstrumentIdsState: MutableState<Set<String>>,
    private val variant: Int
) {
    /**
     * Collection runs inside this suspend call, so the caller's coroutine stays busy until the
     * collection ends or is cancelled. Variant 0 pairs source key 7 with collector variant 0. Any
     * other value, such as 2, pairs key 10 with collector variant 1.
     */
    suspend operator fun invoke() {
        // Each variant observes its own value of the playback host and hands it to its own collector.
        a90.t_2.n(r2.i_2.K(PresenterValueSupplier(playbackHost, if (variant == 0) 7 else 10)))
            .collect(
                AvatarPositionCollector(
                    viewModel,
                    analytics,
                    instrumentRepository,
                    position,
                    sourceState,
                    activeIdsState,
                    playingState,
                    activeMediaUrlState,
                    secondaryIndexState,
                    activeInstrumentIdsState,
                    if (variant == 0) 0 else 1
                )
            )
    }
}
