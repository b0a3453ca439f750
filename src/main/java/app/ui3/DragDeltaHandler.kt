/*
 * Adds each drag delta to a shared running offset and, when that total points in a permitted
 * direction, launches DragAnimateCoroutine with the animatable, this delta and the threshold.
 */
package app.ui3

import animation.Animatable2
import app.pointer.Record
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DragDeltaHandler(
    private val dragOffset: Ref.FloatRef,
    private val canSwipeLeft: Boolean,
    private val canSwipeRight: Boolean,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val offsetAnimatable: Animatable2,
    private val swipeThreshold: Float,
) : Function2<Record, Float, Unit> {
    override fun invoke(change: Record, delta: Float) {
        dragOffset.element += delta
        // Negative totals need canSwipeLeft and positive ones need canSwipeRight. A total of
        // exactly 0 launches nothing, but the delta still stays in the running offset.
        if (dragOffset.element < 0f && canSwipeLeft || dragOffset.element > 0f && canSwipeRight) {
            scope.launch(
                block = DragAnimateCoroutine(offsetAnimatable, delta, swipeThreshold, 0)
            )
        }
    }
}
