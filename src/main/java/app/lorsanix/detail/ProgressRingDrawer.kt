/*
 * Draw lambda for a progress indicator that reads progress at draw time, so each redraw uses the
 * current value. Kind 0 draws a full white ring, then a coloured arc over it. The arc starts at
 * the top and runs clockwise in proportion to progress clamped to 0..1. Any other kind fills the
 * canvas with color at an alpha equal to progress.
 */
package app.lorsanix.detail

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.theme.OpacityColors
import androidx.core.math.MathUtils

internal class ProgressRingDrawer(
    private val color: androidx.compose.ui.graphics.Color,
    private val progress: () -> Float,
    private val kind: Int,
) : (DrawScope) -> Unit {
    override fun invoke(drawContext: DrawScope) {
        when (kind) {
            0 -> {
                // Stroke takes half of the room left once the ring inset is removed
                val strokePx = (drawContext.size.minDimension -
                    with(drawContext) { ProgressRingDefaults.strokeWidth.toPx() }) / 2f
                // Insetting by half the stroke keeps the stroke's outer edge inside the canvas
                // bounds.
                val leftTopOffset = Offset(strokePx / 2f, strokePx / 2f)
                val arcSize = Size(drawContext.size.width - strokePx, drawContext.size.height - strokePx)
                drawContext.drawArc(
                    color = OpacityColors.opaqueWhite,
                    startAngle = 0f,
                    sweepAngle = 360f,
                    useCenter = false,
                    topLeft = leftTopOffset,
                    size = arcSize,
                    style = Stroke(width = strokePx),
                )
                // Progress 0.25 gives a 90° sweep, and 1.4 is clamped to a full 360°.
                val sweep = MathUtils.clamp(progress(), 0f, 1f) * 360f
                drawContext.drawArc(
                    color = color,
                    startAngle = -90f,
                    sweepAngle = sweep,
                    useCenter = false,
                    topLeft = leftTopOffset,
                    size = arcSize,
                    style = Stroke(width = strokePx),
                )
            }
            else -> {
                drawContext.drawRect(color = color, alpha = progress())
            }
        }
    }
}
