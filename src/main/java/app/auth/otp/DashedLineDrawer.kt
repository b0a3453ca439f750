package app.auth.otp

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

// Draws a dashed horizontal line along the top edge of the canvas; variant 0 is a 1px 8/4 dash,
// any other variant a hairline 6/6 dash.
class DashedLineDrawer(private val color: Color, private val variant: Int) : Function1<DrawScope, Unit> {
    override
    fun invoke(drawScope: DrawScope) {
        // Both lines start at x 0 and span the full canvas width at y 0, so half the stroke falls
        // above the canvas.
        when (variant) {
            0 -> drawScope.drawLine(
                color = this.color,
                start = Offset(0F, 0F),
                end = Offset(drawScope.size.width, 0F),
                strokeWidth = 1f,
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(8f, 4f), 0f),
            )
            else -> drawScope.drawLine(
                color = this.color,
                start = Offset(0F, 0F),
                end = Offset(drawScope.size.width, 0F),
                strokeWidth = 0f,
                pathEffect = PathEffect.dashPathEffect(floatArrayOf(6f, 6f), 0f),
            )
        }
    }
}
