/*
 * Builds a Compose Shape outline as a single closed path. A triangular stem rises to y = 0,
 * followed by a rectangle whose top edge sits at the stem's base height, with a quarter-circle arc
 * of the given radius at each corner. The stem's base width comes from Utils.tryParse and its
 * height from Utils.strokeWidth, both converted from Dp with the supplied density. layoutDirection
 * is not read, so the stem sits at the same x position in every layout direction.
 */
package app.widgets

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

// Rounded rectangle with a small pointer on its top edge at 80% of the width.
class TabShape(private val radius: Dp) : Shape {

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val radiusPx = with(density) { radius.toPx() }
        // Base width of the stem, in pixels.
        val strokePx = with(density) { Utils.tryParse.toPx() }
        // The body's top edge sits this many pixels below the top of the shape, leaving room for
        // the stem's tip at y = 0.
        val stemTopY = with(density) { Utils.strokeWidth.toPx() }
        val width = size.width
        val height = size.height

        val stemWidth = strokePx
        // For a width of 200 px and a stem width of 10 px, the stem center is at 160 and its base
        // runs from 155 to 165.
        val stemCenterX = width * 0.80f
        val stemLeftX = stemCenterX - (stemWidth / 2)
        val stemRightX = stemCenterX + (stemWidth / 2)

        val path = Path().apply {
            // The path starts at the stem's left base, climbs to the tip and comes back down
            // before running right along the top edge.
            moveTo(stemLeftX, stemTopY)
            lineTo(stemCenterX, 0f)
            lineTo(stemRightX, stemTopY)
            lineTo(width - radiusPx, stemTopY)
            // Each arc sweeps 90 degrees clockwise in screen coordinates, with y pointing down;
            // this one runs from -90 to 0 and rounds the top-right corner.
            arcTo(
                rect = Rect(
                    left   = width - 2 * radiusPx,
                    top    = stemTopY,
                    right  = width,
                    bottom = stemTopY + 2 * radiusPx
                ),
                startAngleDegrees = -90f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )
            lineTo(width, height - radiusPx)
            arcTo(
                rect = Rect(
                    left   = width - 2 * radiusPx,
                    top    = height - 2 * radiusPx,
                    right  = width,
                    bottom = height
                ),
                startAngleDegrees = 0f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )
            lineTo(radiusPx, height)
            arcTo(
                rect = Rect(
                    left   = 0f,
                    top    = height - 2 * radiusPx,
                    right  = 2 * radiusPx,
                    bottom = height
                ),
                startAngleDegrees = 90f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )
            // The left edge stops one radius below the body's top so the final arc can round the
            // top-left corner.
            lineTo(0f, stemTopY + radiusPx)
            arcTo(
                rect = Rect(
                    left   = 0f,
                    top    = stemTopY,
                    right  = 2 * radiusPx,
                    bottom = stemTopY + 2 * radiusPx
                ),
                startAngleDegrees = 180f,
                sweepAngleDegrees = 90f,
                forceMoveTo = false
            )
            // Runs back to the stem's left base so that the top edge between the top-left corner
            // and the stem is drawn before close().
            lineTo(stemLeftX, stemTopY)
            close()
        }

        return Outline.Generic(path)
    }
}
