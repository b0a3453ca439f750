/*
 * Animates one float Animatable toward 1 or 0, chosen by step, with the supplied spec.
 */
package app.ui9

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D

class AnimateValueJob(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val animationSpec: AnimationSpec<Float>,
    private val step: Int
) {
    suspend fun run() {
        // Step 0 animates to 1, every other step animates to 0.
        val value = if (step == 0) 1f else 0f
        // animateTo suspends until the target is reached, so run returns only when this animation
        // finishes.
        animatable.animateTo(
            targetValue = value,
            animationSpec = animationSpec
        )
    }
}
