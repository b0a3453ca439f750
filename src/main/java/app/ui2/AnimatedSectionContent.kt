/*
 * Renders one task audio pill inside an animated section, building its labels, progress and click
 * handlers from the current clip, the playback state and the latest lesson. Playback and lesson
 * values are read from State objects during composition, so changes to uiState or finalLesson
 * recompose it. The handler objects are held with remember so recomposition reuses them instead of
 * creating new ones.
 */
package app.ui2

import app.ui.StateSetterAction
import actions.UiStateAction
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import components.TaskAudioPill
import lesson.ChallengerType
import mandir.network.response.MandirTasksResponse as Lesson
import app.dorretro.DorreTroClip
import dorretro.DorreTroController
import app.dorretro.DorreTroPlaybackState

@Composable
private fun AnimatedVisibilityScope.AnimatedSectionContent(
    currentClip: DorreTroClip?,
    itemIndex: Int,
    viewerIdentity: String?,
    progressRange: String?,
    playbackProgress: Float?,
    latestPlayerViewModel: ChallengerType?,
    uiState: State<DorreTroPlaybackState>,
    playerTask: DorreTroController,
    modifier: m3.t_2,
    finalLesson: State<Lesson?>,
    isUserInteracted: MutableState<Boolean>
) {
    // With no clip nothing is composed, so none of the remembered handlers below are created on
    // that pass.
    if (currentClip == null) {
        return
    }
    // Null viewer identity and progress range become empty strings for the pill's title and
    // description.
    val userEmail = viewerIdentity ?: ""
    val avatarUrl = progressRange ?: ""
    val profilePic = currentClip.imageUrl
    val c2State = uiState.value
    val isPlaying = c2State.playing
    val pendingAnimationExtra = c2State.pendingCompletedRivUrl
    // While a completed animation URL is pending, progress is passed as null instead of the
    // playback value.
    val contenderModel = if (pendingAnimationExtra != null) null else playbackProgress
    // A comparison title or description is passed only when its text equals the current viewer
    // identity or progress range; a title whose text differs from viewerIdentity yields null.
    val initialModel = latestPlayerViewModel?.title?.takeIf { it.text == viewerIdentity }
    val finalModel = latestPlayerViewModel?.description?.takeIf { it.text == progressRange }
    val lesson = finalLesson.value
    val progressColor = lesson?.taskPill?.seekBarColor
    val radius = lesson?.taskPill?.pillRadiusDp
    // Remembered without keys, so this setter keeps the first isUserInteracted instance for the
    // life of this composition.
    val skipTask = remember { StateSetterAction(isUserInteracted, 10) }
    // Keyed on uiState and playerTask, so the toggle is rebuilt only when either instance changes.
    val toggle = remember(uiState, playerTask) { UiStateAction(20, playerTask, uiState) }
    // Next uses mode 1 and previous mode 0 on the same controller; they are wired to onInfo and
    // onInfoSecondary.
    val next = remember(playerTask) { ManagerTask(playerTask, 1) }
    val previous = remember(playerTask) { ManagerTask(playerTask, 0) }
    // The position callback is keyed on itemIndex, so it is rebuilt when the item moves to another
    // index.
    Box(modifier = Modifier.fillMaxWidth().onGloballyPositioned(remember(itemIndex) { PositionCallback(itemIndex, 0) })) {
        TaskAudioPill(
            title = userEmail,
            description = avatarUrl,
            thumbUrl = profilePic,
            comparisonTitle = initialModel,
            comparisonDesc = finalModel,
            progressColor = progressColor,
            radius = radius,
            onSkip = skipTask,
            isPlaying = isPlaying,
            onToggle = toggle,
            onInfo = next,
            progress = contenderModel,
            pendingAnimationExtra = pendingAnimationExtra,
            onInfoSecondary = previous,
            modifier = modifier
        )
    }
}
