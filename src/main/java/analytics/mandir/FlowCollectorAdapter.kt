/*
 * Sends each emitted value to one of three targets picked by kind: completion reporting through a
 * TaskPlaybackTracker, a suspending send on an EventChannel, or a set on an AtomicReference. The
 * target must match the kind, because emit and functionDelegate both cast it, and a mismatch
 * throws ClassCastException. functionDelegate describes the same call as a function reference, and
 * equals and hashCode go only through that reference.
 */
package analytics.mandir

import app.dorretro.TaskCompletion
import app.dorretro.TaskStage
import com.a4b.cam.constants.Action
import com.a4b.cam.constants.Widget
import events.CombinedRequest
import events.EventChannel
import kotlin.jvm.internal.AdaptedFunctionReference
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.FlowCollector
import util.buildPlaybackEvent
import java.util.concurrent.atomic.AtomicReference

// kind 0 reports a completed task for the tracker in target, kind 1 forwards values
// to the event channel in target, any other kind stores values into the AtomicReference in target.
class FlowCollectorAdapter(
        val target: Any?,
        val kind: Int
) : FlowCollector<Any?>, FunctionAdapter {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A kind 0 adapter only accepts TaskCompletion values; any other value fails this
                // cast.
                val completion = value as TaskCompletion
                val tracker = target as TaskPlaybackTracker
                val analytics = tracker.analytics
                val dorreTroController = tracker.dorreTroController
                val taskRepository = tracker.taskRepository
                val lesson = taskRepository.state.value
                if (lesson != null) {
                    // A task matches only when both its number and its godId equal the
                    // completion's.
                    val matchedTask = TaskPlaybackTracker.findTrack(lesson, completion.taskNumber)
                            ?.takeIf { it.godId == completion.godId }
                    if (matchedTask != null) {
                        val clip = tracker.activeTask
                        // Live position and duration count only if the tracker's active clip is
                        // the task that just completed.
                        val sameClip = clip != null && clip.taskNumber == completion.taskNumber && clip.godId == completion.godId
                        val durationMs = tracker.durationMs
                        // With a live clip at 30000 ms of 120000 ms, this gives 25. Otherwise it
                        // uses the lesson style's completionPercent, or 80 when there is no style.
                        val percent = if (sameClip && durationMs > 0) (tracker.positionMs.toFloat() / durationMs * 100).toInt().coerceIn(0, 100) else (lesson.style?.completionPercent ?: 80)
                        // Position is sent in whole seconds, and as 0 when the active clip is a
                        // different task.
                        val payload = buildPlaybackEvent(matchedTask, completion.taskNumber, TaskStage.TRACK, if (sameClip) tracker.positionMs / 1000 else 0L, percent, completion.firstOfDay, taskRepository.result.value, dorreTroController.stateFlow.value.lastTrigger, dorreTroController.getPlaybackStatus(), "NA", "NA")
                        analytics.trackDorreTroEvent(Widget.PLAYBACK, Action.SUCCESS, payload)
                        analytics.trackDorreTroEvent(Widget.PLAYBACK, Action.PROGRESS, payload)
                        // Clearing the clip makes a later sendDorreTroProgress return early, so
                        // the same clip is not reported again as progress.
                        if (sameClip) tracker.activeTask = null
                    }
                }
            }
            1 -> (target as EventChannel<CombinedRequest>).send(value as CombinedRequest)
            else -> (target as AtomicReference<Any?>).set(value)
        }
    }

    /**
     * Two adapters are equal when their delegates are equal, which depends on target and kind.
     */
    override fun equals(other: Any?): Boolean =
            other is FlowCollector<*> && other is FunctionAdapter && this.functionDelegate == other.functionDelegate
    override fun hashCode(): Int = functionDelegate.hashCode()

    /**
     * Each read builds a new reference object, so equality relies on the references' value
     * equality.
     */
    override val functionDelegate: Function<*>
        get() = when (kind) {
            0 -> AdaptedFunctionReference(2, target as TaskPlaybackTracker, TaskPlaybackTracker::class.java, "onTaskCompleted",
                    "onTaskCompleted(Lcom/fennevia/features/mandir/player/NewTaskCompletion;)V", 4)
            1 -> FunctionReferenceImpl(2, target as EventChannel<*>, EventChannel::class.java, "send",
                    "send(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0)
            else -> AdaptedFunctionReference(2, target as AtomicReference<*>, AtomicReference::class.java, "set",
                    "set(Ljava/lang/Object;)V", 4)
        }
}
