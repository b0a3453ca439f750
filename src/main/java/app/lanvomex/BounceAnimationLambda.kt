/*
 * Switches by kind over three shared float states. Kind 0 is a tap handler that moves scale
 * between 2.5 and 1. Any other kind copies the states into a GraphicsLayerScope as scale and
 * translation, with clipping. A tap only shows in a layer built from the same three state objects.
 */
package app.lanvomex

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.graphics.GraphicsLayerScope

class BounceAnimationLambda(
    val scale: MutableFloatState,
    val alpha: MutableFloatState,
    val offset: MutableFloatState,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (this.kind) {
            0 -> {
                // Tap toggles between the enlarged and the resting state
                if (scale.floatValue > 1.0f) {
                    // Shrinking also zeroes the other two states, so the layer returns to no
                    // translation. Enlarging leaves them as they are.
                    scale.floatValue = 1.0f
                    alpha.floatValue = 0.0f
                    offset.floatValue = 0.0f
                } else {
                    scale.floatValue = 2.5f
                }
            }
            else -> {
                val graphicsLayerScope = p1 as GraphicsLayerScope
                graphicsLayerScope.scaleX = scale.floatValue
                graphicsLayerScope.scaleY = scale.floatValue
                // The state named alpha feeds translationX here, not transparency.
                graphicsLayerScope.translationX = alpha.floatValue
                graphicsLayerScope.translationY = offset.floatValue
                graphicsLayerScope.clip = true
            }
        }
    }

}
