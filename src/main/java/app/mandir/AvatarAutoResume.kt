/*
 * Decides, when the displayed avatar changes, whether to resume or start clip playback
 * automatically. It is invoked as a suspending function with a scope. It first records the new
 * avatar in lastAvatarId, then runs a chain of early returns on settings, app state, tab, user
 * pause and suppression. It then waits for the bell to stop and rechecks music and pause state
 * before calling the player. It either resumes an unfinished current clip or starts the queue when
 * no clip is loaded.
 */
package app.mandir

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import music.MusicController
import navigation.MandirTab
import player.Clip
import player.ClipPlayer
import player.PauseTracker
import player.PlayTrigger

internal class AvatarAutoResume(
    val avatarId: String?,
    val autoPlayEnabled: Boolean,
    val isAppInBackground: Boolean,
    val isOverlayShown: Boolean,
    val requireHomeTab: Boolean,
    val musicController: MusicController,
    val pauseTracker: PauseTracker,
    val player: ClipPlayer,
    val lastAvatarId: MutableState<String?>,
    val currentTab: MutableState<MandirTab>,
    val pausedByUser: MutableState<Boolean>,
    val isResumeSuppressed: MutableState<Boolean>,
    val bellPlaying: State<Boolean>,
    val musicSheetVisible: MutableState<Boolean>,
    val playQueue: State<List<Clip>>,
    val pendingFirstPlay: MutableState<Boolean>,
    val hasStartedPlayback: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val newAvatarId = avatarId ?: return
        val previousAvatarId = lastAvatarId.value
        // lastAvatarId is updated before any guard can return, so the next change is compared with
        // this avatar even when this one is skipped.
        lastAvatarId.value = newAvatarId
        // The first avatar seen is only recorded, so no playback starts on initial display; from
        // the second distinct call onward the checks below run.
        if (previousAvatarId == null) return
        if (!autoPlayEnabled || isAppInBackground || isOverlayShown) return
        if (requireHomeTab && currentTab.value != MandirTab.Home) return
        if (pausedByUser.value) {
            logDebug("MandirExperimentScreen", "avatar changed | skip auto-resume | paused by user this session")
            return
        }
        if (isResumeSuppressed.value) return

        // Wait until the bell sound has finished
        snapshotFlow { bellPlaying.value }.first { !it }

        // These values are read after the bell wait, so a pause, music request or opened music
        // sheet that happened while the bell rang still blocks auto-play.
        val musicState = musicController.state.value
        val isPaused = pauseTracker.isPaused.value
        if (!isPaused && !musicState.isPlaying && !musicState.isRequested && !musicSheetVisible.value) {
            val playerState = player.state.value
            // A clip that is already playing is left untouched.
            if (playerState.isPlaying) return
            val clip = playerState.currentClip
            // A current clip that has finished matches neither branch, so nothing plays and the
            // method returns.
            if (clip != null && !playerState.isFinished) {
                logDebug("MandirExperimentScreen", "avatar changed | auto-resume | clip=" + clip.id)
                player.resume(PlayTrigger.AUTO)
            } else if (clip == null) {
                if (playQueue.value.isNotEmpty()) {
                    logDebug("MandirExperimentScreen", "avatar changed | auto-start | queueSize=" + playQueue.value.size)
                    // The first-play flags are flipped only once, on the first auto-start that
                    // happens while pendingFirstPlay is still true.
                    if (pendingFirstPlay.value) {
                        pendingFirstPlay.value = false
                        hasStartedPlayback.value = true
                    }
                    player.playQueue(playQueue.value, PlayTrigger.AUTO)
                }
            }
            // Every path through the idle branch returns here, so the skip log below is reached
            // only when the pause tracker is paused, music is playing or requested, or the music
            // sheet is open.
            return
        }
        logDebug(
            "MandirExperimentScreen",
            "avatar changed | skip after bell wait | paused or music requested | musicSheet=" + musicSheetVisible.value
        )
    }
}
