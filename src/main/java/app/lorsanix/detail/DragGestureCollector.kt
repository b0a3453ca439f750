/*
 * Tracks a pinch-and-pan gesture inside a pointer input block and mirrors it into gestureState.
 * collect waits for the first press, calls onDragStart, resets its own scale and offsets, then
 * reads main-pass events, clamping the running zoom to 1..3 and adding pan only while zoomed in.
 * Every event launches an update on scope with a snapshot of the values. Once no pointer is still
 * pressed, it launches a reset to scale 1 and zero offset.
 */
package app.lorsanix.detail

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.core.math.MathUtils

internal class DragGestureCollector(
    private val onDragStart: () -> Unit,
    private val scope: CoroutineScope,
    private val gestureState: AnimatedValues,
) {
    private var scale = 1f
    private var offsetX = 0f
    private var offsetY = 0f
    internal suspend fun AwaitPointerEventScope.collect() {
        awaitFirstDown()
        onDragStart()
        offsetX = 0f
        offsetY = 0f
        scale = 1f
        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Main)
            // Zoom multiplies into the running scale: two events of 1.5 give 2.25, and a third
            // gives 3.375, which is clamped to 3.
            scale = MathUtils.clamp((scale * event.calculateZoom()), 1f, 3f)
            if (scale > 1f) {
                val pan = event.calculatePan()
                offsetX += pan.x
                offsetY += pan.y
            }
            val changes = event.changes
            // A single-finger event is left unconsumed, so other pointer handlers still see it.
            if (changes.size >= 2) {
                changes.forEach { it.consume() }
            }
            // Snapshot taken because the launched update runs later, when the fields may already
            // hold newer values.
            val currentScale = scale
            val currentX = offsetX
            val currentY = offsetY
            scope.launch {
                gestureState.update {
                    it.copy(
                        scale = currentScale,
                        offsetX = currentX,
                        offsetY = currentY
                    )
                }
            }
            if (changes.isEmpty()) break
            if (!changes.any { it.pressed }) break
        }
        scope.launch {
            gestureState.update { it.copy(scale = 1f, offsetX = 0f, offsetY = 0f) }
        }
    }
}
