/*
 * Draws hairline borders into a Compose draw scope, and can be passed directly as a draw lambda
 * because the class is itself a function of DrawScope.
 */
package app.lorsanix.detail

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

// Always draws the top and start edges; `top` adds the bottom edge and `bottom` the end edge.
class BorderDrawer(val top: Boolean, val color: Color, val bottom: Boolean) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val stroke = with(drawScope) { 0.5.dp.toPx() }
        // Lines are stroked centered on their path, so insetting each edge by half the width keeps
        // it inside the bounds; at density 2, 0.5dp is 1px and half is 0.5px.
        val half = stroke / 2f
        drawScope.drawLine(color, Offset(0f, half), Offset(drawScope.size.width, half), stroke)
        drawScope.drawLine(color, Offset(half, 0f), Offset(half, drawScope.size.height), stroke)
        if (top) drawScope.drawLine(color, Offset(0f, drawScope.size.height - half), Offset(drawScope.size.width, drawScope.size.height - half), stroke)
        if (bottom) drawScope.drawLine(color, Offset(drawScope.size.width - half, 0f), Offset(drawScope.size.width - half, drawScope.size.height), stroke)
    }


}
