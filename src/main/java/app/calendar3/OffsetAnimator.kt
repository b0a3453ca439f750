/*
 * Drives one Float offset through an Animatable in the given scope; animateTo cancels the job it
 * last stored before launching AnimateToCoroutine with the target and onEnd.
 */
package app.calendar3

import app.callbacks.AnimateToCoroutine
import kotlinx.coroutines.CoroutineScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job

class OffsetAnimator(
    initial: Float,
    val scope: CoroutineScope,
) {
    @JvmField val animatable: Animatable<Float, AnimationVector1D> = Animatable(initial)
    @JvmField var job: Job? = null

    fun animateTo(target: Float, onEnd: () -> Unit) {
        // A new target cancels the running animation.
        job?.cancel(null)
        job = scope.launch(
            block = AnimateToCoroutine(this, target, onEnd, null, 2),
        )
    }
}
