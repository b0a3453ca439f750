/*
 * Drives a shared Float Animatable toward 0 or 1 with a motion chosen by caseId. run suspends the
 * caller until that motion ends.
 */
package app.ui3

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

class MusicPlayerAnimation(
    private val caseId: Int,
    private val animatable: Animatable<Float, AnimationVector1D>
) {
    /**
     * Returns Unit in every case except 2, which returns the result of animateTo.
     */
    suspend fun run(): Any =
        when (caseId) {
            0, 1 -> {
                animatable.animateTo(
                    targetValue = 0f,
                    animationSpec = spring(stiffness = 600f)
                )
                Unit
            }
            2 -> {
                // Halts any running motion first, so the 300 ms tween starts from the current
                // value.
                animatable.stop()
                animatable.animateTo(
                    targetValue = 0f,
                    animationSpec = tween(300)
                )
            }
            3 -> {
                delay(350)
                animatable.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(
                        durationMillis = 1800,
                        easing = CubicBezierEasing(0.16f, 1f, 0.3f, 1f)
                    )
                )
                Unit
            }
            else -> {
                animatable.animateTo(targetValue = 0f)
                Unit
            }
        }
}
