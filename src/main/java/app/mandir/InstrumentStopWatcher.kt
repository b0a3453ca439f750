/*
 * Starts stop detection by reading the current audio player state once and collecting its
 * play-when-ready flow with an InstrumentStopCollector.
 */
package app.mandir

import androidx.compose.runtime.MutableState
import app.audiofx.AudioFxPlayerState

class InstrumentStopWatcher(
    private val audioFxStateHolder: MutableState<AudioFxPlayerState?>,
    private val activeMediaUrl: MutableState<String?>,
    private val activeInstrumentIds: MutableState<Set<String>>,
    private val variant: Int
) {
    suspend fun watch() {
        // With no player state yet, this call returns at once and will not see a state that is set
        // later.
        val state = audioFxStateHolder.value ?: return
        // Variant 0 maps to collector variant 0, and any other value maps to 1.
        state.playWhenReadyState.collect(
            InstrumentStopCollector(state, activeMediaUrl, activeInstrumentIds, if (variant == 0) 0 else 1)
        )
    }
}
