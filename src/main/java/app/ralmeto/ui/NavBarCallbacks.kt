/*
 * Implements one function type whose result depends on kind, reading the captured value
 * differently in each branch: it paints a gradient, forwards a destination's argument types,
 * returns a constant, or labels a descriptor element.
 */
package app.ralmeto.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.navigation.NavDestination
import kotlinx.serialization.descriptors.SerialDescriptor

class NavBarCallbacks(
    private val capture: Any?,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            // The gradient runs from the top-left corner to 80% of the width and 90% of the
            // height, so the captured list must hold at least two Color entries.
            0 -> {
                val scope = arg as DrawScope
                val colors = capture as List<*>
                val brush = Brush.linearGradient(
                    0.4283f to colors[0] as Color,
                    0.9815f to colors[1] as Color,
                    start = Offset(0f, 0f),
                    end = Offset(scope.size.width * 0.8f, scope.size.height * 0.9f)
                )
                scope.drawRect(brush = brush)
                Unit
            }
            1 -> ka.d_2.c(
                capture,
                (arg as NavDestination).arguments.mapValues { it.value.type }
            )
            // The Int cast only checks the argument's type, and its value is discarded.
            2 -> {
                arg as Int
                capture
            }
            else -> {
                // Every other kind lands here. For example, index 0 yields "name: serialName" for
                // that element.
                val index = arg as Int
                val descriptor = capture as SerialDescriptor
                "${descriptor.getElementName(index)}: ${descriptor.getElementDescriptor(index).serialName}"
            }
        }
    }
}
