/*
 * Reports analytics for task playback: it matches clips to tasks in the current lesson from
 * TaskStore and builds payloads with buildPlaybackEvent. FlowCollectorAdapter kind 0 reads and
 * clears activeTask, positionMs and durationMs here. The player code is expected to keep these
 * fields current.
 */
package analytics.mandir

import app.dorretro.DorreTroClip
import app.dorretro.DorreTroController
import app.dorretro.DorreTroQueueStore
import app.dorretro.TaskStage
import app.dorretro.PlaybackTaskState
import app.dorretro.StartMode
import app.task2.TaskStore
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.Widget
import mandir.network.response.MandirTasksResponse as Lesson
import mandir.network.response.MandirTodaysTaskItem
import mandir.network.response.TaskProgress
import util.buildPlaybackEvent
import x80.d0_2
import c90.p_2

class TaskPlaybackTracker(
    val dorreTroController: DorreTroController,
    val taskRepository: TaskStore,
    val taskCompletionTracker: DorreTroQueueStore,
    val analytics: TaskL1Analytics
) {
    val scope = d0_2.c(d0_2.f() + p_2.a.f)

    /**
     * Clip whose progress has not yet been reported; null once it has been reported as progress or
     * completion.
     */
    var activeTask: DorreTroClip? = null
    var positionMs: Long = 0
    var durationMs: Long = 0

    /**
     * Clears activeTask before checking the lesson and track. If either is missing, the clip is
     * dropped without any event.
     */
    fun sendDorreTroProgress(startMode: StartMode) {
        val clip = activeTask ?: return
        activeTask = null
        val currentLesson = taskRepository.state.value ?: return
        val currentTrack = findTrack(currentLesson, clip.taskNumber) ?: return
        val progress = TaskProgress.computeProgress(currentLesson, clip, positionMs, durationMs)
        // A progress fraction of 0.4 becomes 40, clamped to 0..100. The first-of-day flag is true
        // when no completions are stored.
        val payload = buildPlaybackEvent(currentTrack, clip.taskNumber, TaskStage.TRACK, positionMs / 1000, (progress * 100).toInt().coerceIn(0, 100), taskCompletionTracker.completions.value.isEmpty(), taskRepository.result.value, startMode, dorreTroController.getPlaybackStatus(), "NA", "NA")
        analytics.trackDorreTroEvent(Widget.PLAYBACK, Action.PROGRESS, payload)
    }

    companion object {
        // Items without an explicit task number are numbered by their position, starting at 1.
        fun findTrack(lesson: Lesson, taskNumber: Int): MandirTodaysTaskItem? =
            lesson.tasks.withIndex().firstOrNull { (index, item) -> (item.taskNumber ?: index + 1) == taskNumber }?.value
    }

    /**
     * Builds a payload from an explicit playback state and not from the tracker's own fields.
     */
    fun createDetails(state: PlaybackTaskState): DorreTroAnalyticsDetails {
        val currentLesson = taskRepository.state.value
        // Welcome clips never get a matched task, even when the task number matches one.
        val matchedTask = currentLesson?.let { lesson ->
            findTrack(lesson, state.track.taskNumber)?.takeUnless { state.track.role == TaskStage.WELCOME }
        }
        // With no lesson loaded, progress is 0.
        val progress = currentLesson?.let { lesson -> TaskProgress.computeProgress(lesson, state.track, state.positionMillis, state.durationMillis) } ?: 0f
        return buildPlaybackEvent(matchedTask, state.track.taskNumber, state.track.role, state.positionMillis / 1000, (progress * 100).toInt().coerceIn(0, 100), taskCompletionTracker.completions.value.isEmpty(), taskRepository.result.value, state.mode, state.context, state.track.title, state.track.clipId)
    }
}
