/*
 * Emits animation progress as fractions from 0 to 1 to a flow collector, one value per display
 * frame. It resumes from a stored offset in milliseconds and pauses while the playing flag is
 * false. Once progress reaches the full duration, it calls onFinished.
 */
package app.widgets

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameMillis
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope

internal class AnimateProgressCoroutine(
    private val collector: FlowCollector<Float>,
    private val durationMillis: Long,
    private val maxSteps: Int,
    private val progressState: MutableState<Long>,
    private val playingState: MutableState<Boolean>,
    private val onFinished: suspend () -> Unit
) {

    suspend operator fun CoroutineScope.invoke() {
            collector.emit(0f)

            // A duration of zero or less, or maxSteps of one or less, stops after emitting 0, and
            // onFinished is never called.
            if (durationMillis <= 0 || maxSteps <= 1) return

            val restartProgress = progressState.value
            // Saved progress is clamped into 0..durationMillis, so a value of 9000 with a duration
            // of 5000 becomes 5000. The loop is then skipped and onFinished runs at once.
            var progressMillis = restartProgress.coerceAtLeast(0L)
                .coerceAtMost(durationMillis)
            collector.emit(progressMillis.toFloat() / durationMillis)
            // Frame time of the previous tick; 0 until the first frame has arrived
            var lastFrame = 0L

            while (progressMillis < durationMillis) {
                val frame = withFrameMillis { it }
                // Progress only advances while playing
                if (lastFrame != 0L && playingState.value) {
                    // Adds the real time between frames, so frames at 1000 and 1016 add 16 ms. A
                    // long pause between frames can jump straight to the end.
                    progressMillis += frame - lastFrame
                    if (progressMillis > durationMillis) {
                        progressMillis = durationMillis
                    }
                }
                collector.emit(progressMillis.toFloat() / durationMillis)
                lastFrame = frame
            }

            onFinished()
        }
}
