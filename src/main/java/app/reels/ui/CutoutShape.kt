/*
 * Builds the outline of a rounded rectangle with a triangular pointer hanging from its bottom edge
 * by unioning two paths. The pointer fills the bottom cutoutPadding pixels of the size.
 */
package app.reels.ui

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

// Rounded rectangle joined with a small triangular pointer below it, centred at cutoutOffset.
object CutoutShape : Shape {

    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density
    ): Outline {

        val cutoutPadding = with(density) { StaticFlags.CUTOUT_PADDING.toPx() }
        // Half the base width of the pointer. With CUTOUT_RADIUS at 16dp and density 2, the base
        // runs 16px either side of cutoutOffset.
        val cutoutHeight = with(density) { StaticFlags.CUTOUT_RADIUS.toPx() } / 2
        val cutoutOffset = with(density) { StaticFlags.CUTOUT_OFFSET.toPx() }

        val width = size.width
        val height = size.height - cutoutPadding

        val baseRect = Path().apply {
            addRoundRect(
                RoundRect(0f, 0f, width, height, CornerRadius(with(density) { StaticFlags.CUTOUT_HEIGHT.toPx() }))
            )
        }

        val cutout = Path().apply {
            // The base sits 1px inside the rectangle, so the union leaves no seam.
            moveTo(cutoutOffset - cutoutHeight, height - 1f)
            lineTo(cutoutOffset + cutoutHeight, height - 1f)
            lineTo(cutoutOffset, size.height)
            close()
        }

        val resultPath = Path.combine(PathOperation.Union, baseRect, cutout)

        return Outline.Generic(resultPath)
    }
}
