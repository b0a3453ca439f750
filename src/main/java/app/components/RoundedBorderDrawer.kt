/*
 * Draws one stroked line along the top edge of the drawn area, curving down into both rounded
 * corners, with a color that fades to transparent at its two ends. The path and brush are built
 * inside a CacheDrawScope and handed to onDraw.
 */
package app.components

import android.graphics.RectF
import app.ui3.ContentDrawer
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import lk.BrushFactory
import m3.Color
import m3.PathBuilderPool
import n80.MathUtils
import o3.StrokeStyle

class RoundedBorderDrawer(
    val cornerRadius: Float,
    val borderWidth: Float,
    val borderColor: ULong,
) : (CacheDrawScope) -> DrawResult {
    override fun invoke(scope: CacheDrawScope): DrawResult =
        with(scope) {
            val width = size.width
            if (width <= 0f) return onDraw(DispatchFunction(5))

            // Radius and border width are scaled by density, so a radius of 8 at density 2 becomes
            // 16 pixels.
            val radius = cornerRadius * density
            val stroke = borderWidth * density
            val half = stroke / 2f

            // The path is inset by half the stroke so the stroke, centred on the path, is not cut
            // off at the top. Each corner arc sits in a box 2·radius wide.
            val topY = half
            val bottomY = radius.times(2).plus(half)

            // top edge: left corner arc, straight line, right corner arc
            val topPath = PathBuilderPool.obtain()
            val androidPath = topPath.internalPath
            if (topPath.rectF == null) topPath.rectF = RectF()
            topPath.rectF!!.set(0f, topY, radius * 2, bottomY)
            // The first arc starts a new contour (forceMoveTo true) at the left corner, sweeping
            // from 180 to 270 degrees. The second arc continues that contour from the line's end,
            // sweeping from 270 to 360.
            androidPath.arcTo(topPath.rectF!!, 180.0f, 90.0f, true)
            topPath.lineTo(width - radius, topY)
            if (topPath.rectF == null) topPath.rectF = RectF()
            topPath.rectF!!.set(width - radius * 2, topY, width, bottomY)
            androidPath.arcTo(topPath.rectF!!, 270.0f, 90.0f, false)

            val color = BrushFactory.gradientOf(
                MathUtils.clamp(radius / width, 0f, 0.5f).let {
                    arrayOf(
                        Pair(0f, Color.Transparent),
                        Pair(it, Color(borderColor)),
                        Pair(1 - it, Color(borderColor)),
                        Pair(1f, Color.Transparent)
                    )
                }
            )

            onDraw(ContentDrawer(topPath, color, StrokeStyle(width = stroke, cap = 1), 3))
        }
}
