/*
 * Loads the media URL into the player, seeks when a positive position is given, then waits up to
 * three seconds for a positive duration, falling back to 0. The latest finished callback decides
 * from that duration, and completion fires and the player is released only if it returns true, the
 * index hasn't changed and the lifecycle is at least STARTED.
 */
package app.lorsanix.detail

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.Lifecycle
import app.player2.ExoPlayerWrapper
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeoutOrNull

private suspend fun delayedLoad(
  player: ExoPlayerWrapper,
  mediaUrl: String,
  currentPosition: Long,
  lifecycle: Lifecycle,
  onPlaybackComplete: () -> Unit,
  currentIndexState: State<Int>,
  onFinishedCallback: State<suspend (Long) -> Boolean>,
) {
  // Captured before loading, so a track change during the wait marks this launch as stale and
  // suppresses completion.
  val initialIndexForLaunch = currentIndexState.value
  player.loadSource(mediaUrl)
  if (currentPosition > 0) {
    player.seekTo(currentPosition)
  }

  // Wait at most three seconds for the player to report its duration; fall back to 0
  val duration =
    withTimeoutOrNull(3000L) {
      snapshotFlow { player.duration }
        .first { it > 0L }
    } ?: 0L

  val shouldComplete = onFinishedCallback.value(duration)
  if (shouldComplete && currentIndexState.value == initialIndexForLaunch &&
    lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
  ) {
    onPlaybackComplete()
    player.release()
  }
}
