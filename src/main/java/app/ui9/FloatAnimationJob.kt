/*
 * Jumps three Animatables at once to the current values held in three shared float refs, with no
 * animation.
 */
package app.ui9

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlin.jvm.internal.Ref

class FloatAnimationJob(
    private val animA: Animatable<Float, AnimationVector1D>,
    private val valueA: Ref.FloatRef,
    private val animB: Animatable<Float, AnimationVector1D>,
    private val valueB: Ref.FloatRef,
    private val animC: Animatable<Float, AnimationVector1D>,
    private val valueC: Ref.FloatRef
)  {
    suspend fun run() {
        // The refs are read when run executes, not when the job is built, so later writes to them
        // are picked up.
        animA.snapTo(valueA.element)
        animB.snapTo(valueB.element)
        animC.snapTo(valueC.element)
    }
}
