/*
 * Tracks a vertical drag for pointer input. State is true while a drag runs and dragOffset gathers
 * the vertical deltas. After the drag ends or is cancelled, the offset snaps back to zero once
 * interval milliseconds pass. A new drag start cancels any pending reset, so the offset is not
 * cleared in the middle of a drag.
 */
package app.components

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Animatable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.runtime.MutableState

class PressGestureHandler(
        private val state: MutableState<Boolean>,
        private val coroutineScope: CoroutineScope,
        private val dragOffset: Animatable<Float, AnimationVector1D>,
        private val interval: Long
) : PointerInputEventHandler {
        /**
         * Holds the latest pending reset, and each drag end or cancel replaces it.
         */
        private var resetJob: Job? = null
        /**
         * Horizontal movement is ignored, so drags of 5 and then -2 pixels in y leave the offset
         * at 3.
         */
        override suspend fun PointerInputScope.invoke() {
                detectDragGestures(
                        onDragStart = {
                                resetJob?.cancel()
                                state.value = true
                        },
                        onDragEnd = {
                                state.value = false
                                resetJob = coroutineScope.launch {
                                        delay(interval)
                                        // snapTo sets the value at once, with no animation.
                                        dragOffset.snapTo(0f)
                                }
                        },
                        onDragCancel = {
                                state.value = false
                                resetJob = coroutineScope.launch {
                                        delay(interval)
                                        dragOffset.snapTo(0f)
                                }
                        },
                        onDrag = { change, dragAmount ->
                                change.consume()
                                coroutineScope.launch { dragOffset.snapTo(dragOffset.value + dragAmount.y) }
                        },
                )
        }
}
