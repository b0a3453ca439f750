/*
 * Pointer input handler for vertical drags that keeps a local offset, clamps it and mirrors it
 * into an Animatable while canDrag and enabled are both true. On release under the same
 * conditions, it calls onDragStart if the offset reached a threshold, resets to 0 and then calls
 * onDragEnd. A cancelled drag always snaps the animatable back to 0 but calls neither callback.
 */
package app.ui3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DragGestureHandler(
    private val state: Animatable<Float, AnimationVector1D>,
    private val touchSlop: Float,
    private val enabled: Boolean,
    private val scope: CoroutineScope,
    private val canDrag: Boolean,
    private val maxOffset: Float,
    private val onDragStart: () -> Unit,
    private val onDragEnd: () -> Unit,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        // Offset accumulated over the current drag, shared by all callbacks
        var dragOffset = 0f
        detectVerticalDragGestures(
            onDragStart = {
                dragOffset = 0f
            },
            onDragEnd = {
                if (canDrag && enabled) {
                    // With a positive maxOffset the threshold is touchSlop; otherwise it is half
                    // of it, so a slop of 16 gives 8.
                    val threshold = if (maxOffset > 0f) touchSlop else touchSlop * 0.5f
                    if (dragOffset >= threshold) {
                        // The onDragStart callback runs here, at release and only past the
                        // threshold, not when the drag begins.
                        onDragStart()
                    }
                    dragOffset = 0f
                    scope.launch {
                        state.snapTo(0f)
                    }
                    onDragEnd()
                }
            },
            onDragCancel = {
                scope.launch {
                    state.snapTo(0f)
                }
            },
            onVerticalDrag = { change, dragAmount ->
                if (canDrag && enabled) {
                    change.consume()
                    // The offset stays in [0, maxOffset]: an offset of 10 with dragAmount -25
                    // gives 0, and 90 plus 30 with maxOffset 100 gives 100.
                    val clamped = (dragOffset + dragAmount).coerceIn(0f, maxOffset)
                    dragOffset = clamped
                    // Each drag event launches its own snap, because the gesture callback itself
                    // cannot suspend.
                    scope.launch {
                        state.snapTo(clamped)
                    }
                }
            },
        )
    }
}
