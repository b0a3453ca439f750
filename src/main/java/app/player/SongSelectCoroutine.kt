/*
 * Song-selection jobs change the view model's shared state and its pendingSourceId, which
 * PlayerStateCollector also reads. The recheck job forces a membership fetch. If the user is not
 * entitled, it drops this song's pending id, so later membership values cannot start its playback.
 */
package app.player

import app.music.player.PlaybackController
import kotlinx.coroutines.flow.update

// Job started for a selected song; kind 0 loads and previews it, otherwise membership is rechecked.
class SongSelectCoroutine(private val kind: Int, private val viewModel: RingtoneViewModel, private val songId: String) {
    suspend fun run() { when (kind) {
        // If no details load, nothing changes. The global player is paused so only the preview
        // plays. The song is then queued alone at index 0 and announced.
        0 -> { val detail = viewModel.loadSongDetails(songId) ?: return; viewModel._state.update { it.copy(activeSong = detail, activePosition = null) }; val wasPlaying = viewModel.globalPlayer.state.value.isPlaying; if (wasPlaying) viewModel.globalPlayer.pause(); PlaybackController.loadQueueAt(viewModel.previewPlayer, listOf(detail), 0); viewModel.eventChannel.send(AutoplayStarted(detail)) }
        else -> { viewModel.membershipRepository.fetchMembership(force = true); val membership = viewModel.membershipRepository.observableState.value; if (membership == null || !membership.entitled) { if (viewModel.pendingSourceId == songId) viewModel.pendingSourceId = null } }
    } }
}
