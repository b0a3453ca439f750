/*
 * Draws a ring 3 dp wide with a linear gradient between two packed colors, inset so the whole
 * stroke fits inside the draw area. Both kind branches draw exactly the same ring.
 */
package app.ui3

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

class GradientDrawBehind(
    private val firstColor: Long,
    private val secondColor: Long,
    private val kind: Int,
) : Function1<DrawScope, Unit> {

    override fun invoke(drawScope: DrawScope) {
        if (kind == 0) {
            // 3.dp.toPx() converts 3 dp to pixels for the current density.
            val strokeWidth = with(drawScope) { 3.dp.toPx() }
            drawScope.drawCircle(
                brush = Brush.linearGradient(
                    colors = listOf(
                        Color(firstColor.toULong()),
                        Color(secondColor.toULong()),
                    ),
                ),
                radius = drawScope.size.minDimension / 2f - strokeWidth / 2f,
                style = Stroke(width = strokeWidth),
            )
        } else {
            val strokeWidth = with(drawScope) { 3.dp.toPx() }
            drawScope.drawCircle(
                brush = Brush.linearGradient(
                    colors = listOf(
                        Color(firstColor.toULong()),
                        Color(secondColor.toULong()),
                    ),
                ),
                radius = drawScope.size.minDimension / 2f - strokeWidth / 2f,
                style = Stroke(width = strokeWidth),
            )
        }
    }
}
