/*
 * Runs one animation on animatable, picked by variant, with value serving either as a duration in
 * milliseconds or as a packed Offset target.
 */
package app.actions4

import app.animation.Animatable2
import app.animation.AnimationSpecs
import app.animation.DefaultConfig
import app.feature.OffsetSpecs
import app.geometry.Offset

class TimedSuspendLambda(
    val variant: Int,
    val animatable: Animatable2,
    val value: Long
) {
    suspend fun invoke() {
        when (variant) {
            // Variant 0 animates toward 1f with value as the tween duration. All other variants
            // read value as an Offset and snap to it when variant is above 3 or negative.
            0 -> animatable.animateTo(1f, animationSpec = AnimationSpecs.tween(value.toInt(), config = DefaultConfig.easing))
            1 -> animatable.animateTo(Offset(value), animationSpec = OffsetSpecs.spring)
            2 -> animatable.animateTo(Offset(value), animationSpec = AnimationSpecs.tween(1000))
            3 -> animatable.animateTo(Offset(value), animationSpec = AnimationSpecs.tween(1000))
            else -> animatable.snapTo(Offset(value))
        }
    }
}
