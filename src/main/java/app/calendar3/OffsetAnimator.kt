package app.calendar3

import app.callbacks.AnimateToCoroutine
import kotlinx.coroutines.CoroutineScope
import app.compose4.e1_2
import x80.d0_2
import x80.r1_2

class OffsetAnimator(
    initial: Float,
    val scope: CoroutineScope,
) {
    /**
     * The animatable starts at the given offset, so the first frame draws without a jump.
     */
    val animatable: e1_2 = e1_2(initial)
    var job: r1_2? = null

    /**
     * Starts a new animation toward target; onEnd goes to the coroutine together with the target.
     */
    fun animateTo(target: Float, onEnd: () -> Unit) {
        // A new target cancels the running animation.
        job?.i(null)
        // The job is kept so that the next call can cancel it before starting its own.
        job = d0_2.B(
            scope,
            null,
            null,
            AnimateToCoroutine(this, target, onEnd, null, 2),
            3,
        )
    }
}
