package shapes

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * Rounded rectangle whose corners blend into the sides ("squircle" corners): each corner curve
 * starts [smoothing] tenths of the radius before the point where a plain round corner would, so
 * smoothing 0 is an ordinary rounded corner.
 */
class SmoothCornerShape(
    private val cornerRadius: Dp,
    private val smoothing: Int,
) : Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val maxRadius = minOf(size.width, size.height) / 2f
        val radius = with(density) { cornerRadius.toPx() }.coerceIn(0f, maxRadius)
        // The curve may start at most half a side from the corner.
        val reach = (radius * (1f + smoothing.coerceAtLeast(0) / 10f)).coerceAtMost(maxRadius)
        val w = size.width
        val h = size.height
        // Control points 0.45 radius from the corner give a circle-like arc for smoothing 0.
        val k = radius * 0.45f
        val path = Path().apply {
            moveTo(reach, 0f)
            lineTo(w - reach, 0f)
            cubicTo(w - k, 0f, w, k, w, reach)
            lineTo(w, h - reach)
            cubicTo(w, h - k, w - k, h, w - reach, h)
            lineTo(reach, h)
            cubicTo(k, h, 0f, h - k, 0f, h - reach)
            lineTo(0f, reach)
            cubicTo(0f, k, k, 0f, reach, 0f)
            close()
        }
        return Outline.Generic(path)
    }

    override fun equals(other: Any?): Boolean =
        other is SmoothCornerShape && other.cornerRadius == cornerRadius && other.smoothing == smoothing

    override fun hashCode(): Int = cornerRadius.hashCode() * 31 + smoothing
}
