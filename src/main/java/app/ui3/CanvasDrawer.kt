/*
 * Dims the whole drawing area with black at 60% alpha, then draws a transparent circle of the
 * given radius at the given center.
 */
package app.ui3

import app.drawscope.DrawingScope
import app.graphics.ColorValues

class CanvasDrawer(
    val radius: Float,
    val centerX: Float,
    val centerY: Float,
) : (DrawingScope) -> Unit {
    override fun invoke(scope: DrawingScope) {
        // Darken background
        DrawingScope.drawRect(scope, ColorValues.withAlpha(ColorValues.BLACK, 0.6f), 0L, 0L, 0.0f, null, 126)

        val circleColor = ColorValues.TRANSPARENT
        // Pack x and y into a single offset value
        val center = (centerX.toRawBits().toLong() shl 32) or (centerY.toRawBits().toLong() and 0xffffffffL)
        DrawingScope.drawCircle(scope, circleColor, radius, center, null, 56)
    }
}
