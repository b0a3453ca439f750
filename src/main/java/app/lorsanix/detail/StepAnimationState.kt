package app.lorsanix.detail

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/**
 * The animatables of one setup step's entrance: [alpha] fades in to 1, [offset] and
 * [secondaryOffset] slide to 0 (see animateStepCoroutine).
 */
internal class StepAnimationState(
    val alpha: Animatable<Float, AnimationVector1D>,
    val offset: Animatable<Float, AnimationVector1D>,
    val secondaryOffset: Animatable<Float, AnimationVector1D>,
)
