/*
 * Two flow collectors that keep a TaskPlaybackTracker's shared state current and turn player
 * events into analytics. PlaybackCollector copies position and duration from the playback-state
 * stream. StartCollectorCoroutine handles start, pause and completion events. Track-stage events
 * update the owner's activeTask, positionMs and durationMs and report progress. Events of any
 * other stage send an audio event straight away.
 */
package analytics.mandir

import com.a4b.cam.constants.Action
import com.a4b.cam.constants.Widget
import kotlinx.coroutines.flow.FlowCollector
import app.dorretro.ClipCompletedEvent
import app.dorretro.ClipPausedEvent
import app.dorretro.ClipStartedEvent
import app.dorretro.PlaybackTaskState
import app.dorretro.DorreTroPlaybackState
import app.dorretro.TaskStage

class PlaybackCollector(
    private val owner: TaskPlaybackTracker
) : FlowCollector<DorreTroPlaybackState> {
    override suspend fun emit(value: DorreTroPlaybackState) {
        // Copies values only for the active task's clip, so updates from other clips never
        // overwrite the tracked task's progress.
        val clip = value.currentClip ?: return
        if (clip.clipId == owner.activeTask?.clipId) {
            owner.positionMs = value.positionMs
            owner.durationMs = value.durationMs
        }
    }
}

class StartCollectorCoroutine(
    private val owner: TaskPlaybackTracker
) : FlowCollector<PlaybackTaskState> {
    override suspend fun emit(taskState: PlaybackTaskState) {
        val analytics = owner.analytics

        // This check runs before the role dispatch. When a different clip starts, progress is
        // reported while the owner's fields still describe the earlier clip.
        if (taskState is ClipStartedEvent && taskState.clip.clipId != owner.activeTask?.clipId) {
            owner.reportProgress(taskState.trigger)
        }

        when (taskState.track.role) {
            TaskStage.TRACK -> {
                when (taskState) {
                    is ClipStartedEvent -> {
                        // Only a start with no active task claims the slot. A later start leaves
                        // activeTask unchanged unless something else has cleared it.
                        if (owner.activeTask == null) {
                            owner.activeTask = taskState.clip
                            owner.positionMs = taskState.positionMs
                            owner.durationMs = taskState.durationMs
                            analytics.trackDorreTroEvent(
                                Widget.PLAYBACK,
                                Action.INITIATED,
                                owner.createDetails(taskState)
                            )
                        }
                    }

                    is ClipPausedEvent, is ClipCompletedEvent -> {
                        // Pauses and completions of other clips are ignored, so progress is
                        // reported only for the active task.
                        if (taskState.track.clipId == owner.activeTask?.clipId) {
                            owner.positionMs = taskState.positionMillis
                            owner.durationMs = taskState.durationMillis
                            owner.reportProgress(taskState.mode)
                        }
                    }
                }
            }

            else -> {
                // The details are built once and shared by all three audio branches.
                val details = owner.createDetails(taskState)
                when (taskState) {
                    is ClipStartedEvent ->
                        analytics.trackDorreTroEvent(Widget.AUDIO, Action.INITIATED, details)

                    is ClipPausedEvent ->
                        analytics.trackDorreTroEvent(Widget.AUDIO, Action.PAUSED, details)

                    is ClipCompletedEvent ->
                        analytics.trackDorreTroEvent(Widget.AUDIO, Action.SUCCESS, details)
                }
            }
        }
    }
}
