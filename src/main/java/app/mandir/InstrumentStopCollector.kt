/*
 * Clears the active instrument playback only once a stop of the audio player is confirmed. Each
 * emitted play-when-ready value goes to handleStopObserved. That method snapshots the active media
 * URL and waits out any load in progress. It then checks again that the player is still not
 * playing and still points at the same URL before it clears the URL and updates the active id set.
 */
package app.mandir

import androidx.compose.runtime.MutableState
import app.audiofx.AudioFxPlayerState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration.Companion.seconds

class InstrumentStopCollector(
    private val audioFxState: AudioFxPlayerState,
    private val activeMediaUrl: MutableState<String?>,
    private val activeInstrumentIds: MutableState<Set<String>>,
    private val variant: Int
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        val isPlaying = value
        handleStopObserved(isPlaying)
    }

    suspend fun handleStopObserved(isPlaying: Boolean) {
        val loadingState = audioFxState.loadingState
        if (isPlaying) {
            // A true value means playback is running or about to run, so there is nothing to
            // clear.
            return
        }
        // With no active media URL there is no instrument playback to stop, so the call returns
        // early.
        val sourceAtStop = activeMediaUrl.value ?: return
        var debugStatus = "instrument_stop_observed | source=${sourceAtStop} | isLoading=${loadingState.value}"
        if (loadingState.value) {
            // Give a pending load up to five seconds to finish before deciding.
            val waitResult = withTimeoutOrNull(5.seconds) { loadingState.first { !it } }
            debugStatus = "instrument_stop_wait_loading | resolvedBeforeTimeout=${waitResult != null}"
        }
        // The source must match in both the Compose state and the player. If the user switched
        // from URL A to URL B during the wait, the newer playback is left alone.
        val isCurrentSourceStill =
            activeMediaUrl.value == sourceAtStop && audioFxState.currentUrlState.value == sourceAtStop
        val isStillNotPlaying = !audioFxState.playWhenReadyState.value
        val currentSource = audioFxState.currentUrlState.value
        val activeMediaUrlSnapshot = activeMediaUrl.value
        debugStatus =
            "instrument_stop_decision | stillNotPlaying=${isStillNotPlaying} | stillMatchesSource=${isCurrentSourceStill} | currentSource=${currentSource} | activeAudioFxMediaUrl=${activeMediaUrlSnapshot}"
        if (!isStillNotPlaying || !isCurrentSourceStill) {
            debugStatus = "instrument_stop_skipped | a newer/different source is now active"
            return
        }
        debugStatus = "instrument_stop_CLEARING"
        activeMediaUrl.value = null
        activeInstrumentIds.value = kotlin.collections.g1_2.e(
            activeInstrumentIds.value,
            MandirSubItem.INSTRUMENT.id
        )
    }
}
