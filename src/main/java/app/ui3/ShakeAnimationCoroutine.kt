/*
 * Plays a one-shot shake on an animated offset: springs to one side, calls onShakeEnd, jumps to
 * the mirrored side, then springs back to zero with a softer spring.
 */
package app.ui3

import app.animation.Animatable2
import app.animation.AnimationSpecs
import kotlinx.coroutines.CoroutineScope

class ShakeAnimationCoroutine(
    val offsetAnimatable: Animatable2,
    val shakeOffset: Float,
    val onShakeEnd: () -> Unit,
    val animationMode: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var shakeDistance = shakeOffset
        // Mode 0 flips the direction: with shakeOffset 10 it goes to -10, snaps to 10, then
        // settles at 0; any other mode goes to 10, snaps to -10, then settles at 0.
        if (animationMode == 0) {
            shakeDistance = -shakeOffset
        }
        val tweenSpec = AnimationSpecs.springSpec(stiffness = 600f)
        offsetAnimatable.animateTo(shakeDistance, tweenSpec)
        // The callback fires midway, after the first leg and before the offset returns to rest.
        onShakeEnd()
        // Jump to the opposite side, then settle back at rest
        offsetAnimatable.snapTo(-shakeDistance)
        val tweenSpec2 = AnimationSpecs.springSpec(stiffness = 400f)
        offsetAnimatable.animateTo(0f, tweenSpec2)
    }
}
