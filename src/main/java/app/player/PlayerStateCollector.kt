/*
 * Each kind casts the emitted value to its flow's type and folds it into _state. The else kind
 * takes Membership values. It starts playback once the user is entitled and the active song is the
 * one held in pendingSourceId. It clears that id first, so playback starts only once.
 */
package app.player

import app.membership.Membership
import app.music.player.MusicPlaybackState
import app.payload.StoredRingtone
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

// Applies values from one of the view model's flows to its state; kind selects which flow.
class PlayerStateCollector(private val kind: Int, private val viewModel: RingtoneViewModel) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) { when (kind) {
        0 -> { val playbackState = value as MusicPlaybackState; viewModel._state.update {
            // Playback counts as playing only when the preview player's current song is the active
            // song.
            it.copy(isPlaying = playbackState.isPlaying && playbackState.currentSong?.id == it.activeSong?.id)
        } }
        1 -> { val payloadJson = value as String?; val stored = payloadJson?.let {
            // JSON that cannot be decoded becomes null, which clears the stored ringtone just as a
            // missing payload does.
            runCatching { RingtoneViewModel.json.decodeFromString(StoredRingtone.serializer(), it) }.getOrNull()
        }; viewModel._state.update { it.copy(lastSetSong = stored?.toDomain(), lastSetRingtone = stored) } }
        // The whole saved set is replaced, not merged.
        2 -> { val ids = value as Set<String>; viewModel._state.update { it.copy(savedSongIds = ids) } }
        else -> { val membership = value as Membership?; val pendingId = viewModel.pendingSourceId ?: return; if (membership?.entitled == true && viewModel._state.value.activeSong?.id == pendingId) { viewModel.pendingSourceId = null; viewModel.startPlayback() } }
    } }
}
