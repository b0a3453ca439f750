/*
 * Draws one of several stroke styles into a Compose DrawScope, chosen by the integer type given at
 * construction. As a Function1 over DrawScope, an instance can be passed wherever a draw lambda is
 * expected. Types 0 to 3 draw a thin horizontal rule through the vertical centre, type 4 draws a
 * circle, and any other type draws a full-height bar. The dashed flag turns on dash effects for
 * lines and picks the checked form of the circle. All geometry is recomputed from the current
 * canvas size on each call.
 */
package app.billing.details

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import app.dimens.Dimens
import app.palette.Palette
import app.theme.ChipColors
import app.theme.OpacityColors

class CanvasStrokePainter(
    private val type: Int,
    private val dashed: Boolean,
    private val color: Color,
) : Function1<DrawScope, Unit> {

    override fun invoke(drawScope: DrawScope) {
        val type = this.type
        val dashed = this.dashed
        val color = this.color
        when (type) {
            0 -> {
                val intervals = if (dashed) {
                    // Dash on and off lengths are equal, so at density 3 this 2dp interval gives
                    // 6px drawn then 6px gap. Type 0 uses this shorter pattern, while types 1 to 3
                    // use 4dp.
                    val pxOn = with(drawScope) { 2.dp.toPx() }
                    PathEffect.dashPathEffect(floatArrayOf(pxOn, pxOn), 0.0f)
                } else {
                    null
                }
                // The 1dp line runs along half the height, so on a 10px-tall canvas it lies at y =
                // 5 across the full width.
                val yCenter = drawScope.size.height / 2f
                drawScope.drawLine(
                    color = color,
                    start = Offset(0f, yCenter),
                    end = Offset(drawScope.size.width, yCenter),
                    strokeWidth = with(drawScope) { 1.dp.toPx() },
                    pathEffect = intervals,
                )
            }
            1 -> {
                val intervals = if (dashed) {
                    val pxOn = with(drawScope) { 4.dp.toPx() }
                    PathEffect.dashPathEffect(floatArrayOf(pxOn, pxOn), 0.0f)
                } else {
                    null
                }
                val yCenter = drawScope.size.height / 2f
                drawScope.drawLine(
                    color = color,
                    start = Offset(0f, yCenter),
                    end = Offset(drawScope.size.width, yCenter),
                    strokeWidth = with(drawScope) { 1.dp.toPx() },
                    pathEffect = intervals,
                )
            }
            2 -> {
                val intervals = if (dashed) {
                    val pxOn = with(drawScope) { 4.dp.toPx() }
                    PathEffect.dashPathEffect(floatArrayOf(pxOn, pxOn), 0.0f)
                } else {
                    null
                }
                var strokeColor = color
                // Only an unspecified colour is replaced; any explicit colour, including a
                // transparent one, is drawn as given.
                if (strokeColor == Color.Unspecified) {
                    strokeColor = ChipColors.chipShadow
                }
                val yCenter = drawScope.size.height / 2f
                drawScope.drawLine(
                    color = strokeColor,
                    start = Offset(0f, yCenter),
                    end = Offset(drawScope.size.width, yCenter),
                    strokeWidth = with(drawScope) { 1.dp.toPx() },
                    pathEffect = intervals,
                )
            }
            3 -> {
                val intervals = if (dashed) {
                    val pxOn = with(drawScope) { 4.dp.toPx() }
                    PathEffect.dashPathEffect(floatArrayOf(pxOn, pxOn), 0.0f)
                } else {
                    null
                }
                val yCenter = drawScope.size.height / 2f
                drawScope.drawLine(
                    color = color,
                    start = Offset(0f, yCenter),
                    end = Offset(drawScope.size.width, yCenter),
                    strokeWidth = with(drawScope) { 1.dp.toPx() },
                    pathEffect = intervals,
                )
            }
            4 -> {
                // With a 24px canvas at density 2, strokePx is 3 and radius is 12 - 3 = 9. The
                // outline stroke then spans 7.5 to 10.5 from the centre, so it stays inside the
                // canvas. Radius drops below zero when the canvas is smaller than twice the stroke
                // width.
                val strokePx = with(drawScope) { 1.5f.dp.toPx() }
                val radius = drawScope.size.minDimension / 2f - strokePx
                if (dashed) {
                    // Adding half the stroke makes the filled disc (10.5 in the example above)
                    // reach the same outer edge as the outlined ring, so the checked and unchecked
                    // circles match in size.
                    val radiusPx = strokePx / 2f + radius
                    // No centre is passed, so the disc uses the DrawScope's default centre. In
                    // this branch dashed selects the checked state rather than a dash pattern.
                    drawScope.drawCircle(color = Palette.checkedFill, radius = radiusPx)
                    // Checkmark coordinates are relative to the canvas width
                    val width = drawScope.size.width
                    val checkPath = Path()
                    // For a width of 100px the check runs from (30, 52) down to (44, 65) and up to
                    // (70, 38). Because y is also scaled by width, the mark is placed against the
                    // width alone on a non-square canvas.
                    checkPath.moveTo(0.3f * width, 0.52f * width)
                    checkPath.lineTo(0.44f * width, 0.65f * width)
                    checkPath.lineTo(0.7f * width, width * 0.38f)
                    drawScope.drawPath(
                        path = checkPath,
                        color = OpacityColors.opaqueWhite,
                        style = Stroke(width = strokePx, cap = StrokeCap.Round, join = StrokeJoin.Round),
                    )
                } else {
                    val centerPx = Offset(drawScope.size.width / 2f, drawScope.size.height / 2f)
                    drawScope.drawCircle(
                        color = color,
                        radius = radius,
                        center = centerPx,
                        style = Stroke(width = strokePx),
                    )
                }
            }
            else -> {
                val yCenter = drawScope.size.height / 2f
                val pxDash = with(drawScope) { Dimens.dashLength.toPx() }
                // Using the full height as stroke width, centred at half the height, fills the
                // canvas from top to bottom; an 8px-tall canvas gets an 8px-thick bar.
                val strokeWidth = drawScope.size.height
                var intervals = if (dashed) {
                    PathEffect.dashPathEffect(floatArrayOf(pxDash, pxDash), 0.0f)
                } else {
                    null
                }
                drawScope.drawLine(
                    color = color,
                    start = Offset(0f, yCenter),
                    end = Offset(drawScope.size.width, yCenter),
                    strokeWidth = strokeWidth,
                    pathEffect = intervals,
                )
            }
        }
    }

    /**
     * The secondary constructor always passes type 5, which falls through to the else branch and
     * draws the full-height bar.
     */
    constructor(
        color: Color,
        dashed: Boolean,
    ) : this(5, dashed, color)
}
