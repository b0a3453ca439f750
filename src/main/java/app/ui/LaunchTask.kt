/*
 * Picks one of three pointer-input behaviours by variant and runs it in the owner's pointer scope,
 * wiring each to the handler. Variant 0 starts a coroutine scope, variant 1 applies SyncLoop's
 * press tracking to every gesture, and any other value passes handler-bound callbacks to drag
 * detection.
 */
package app.ui

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.coroutineScope

class LaunchTask(private val owner: PointerInputScope, private val handler: EventSink, private val variant: Int) {

    suspend fun run() {
        // run suspends while the chosen detector works, and the gesture loops stop only when the
        // pointer-input coroutine is cancelled.
        when (variant) {
            0 -> {
                coroutineScope(MultiStepSuspendLambda(0, owner, handler))
            }
            1 -> {
                // Each gesture calls onPressStart at the first down and onPressEnd once that
                // pointer lifts.
                owner.awaitEachGesture { with(SyncLoop(handler, 0)) { runGesture() } }
            }
            else -> {
                val dispatchCb = DispatchCallback(handler, 0)
                val eventChannel = EventChannel(handler, 0)
                val eventChannel2 = EventChannel(handler, 1)
                val switchLambda = SwitchLambda2(handler, 1)
                // Drag end and drag cancel get separate EventChannel instances, built with 0 and
                // 1.
                owner.detectDragGestures(
                    onDragStart = dispatchCb,
                    onDragEnd = eventChannel,
                    onDragCancel = eventChannel2,
                    onDrag = switchLambda
                )
                Unit
            }
        }
    }
}
