/*
 * Packs many small lambdas into one Function1 whose constructor-fixed kind picks the behavior.
 * Most kinds read one text style from a Typography object, kind 20 reads a playlist item id, and
 * kind 15 appends three fixed names to a JSON array builder. Kind 13 draws a thin line along the
 * bottom edge. Kind 14 only draws the content. Kind 16 builds a cached drawing: at zero width it
 * falls back to kind 14, and otherwise it strokes an open path with rounded top corners using a
 * gradient that fades at both ends.
 */
package app.ui3

import android.graphics.RectF
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import gradients.GradientBrushes
import androidx.compose.ui.graphics.Brush
import graphics.Color
import graphics.GraphicsPath
import graphics.Paths
import kotlinx.serialization.json.JsonArrayBuilder
import app.text.split.JsonFieldWriter
import math.MathUtils
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import playlist.PlaylistItem
import ui.typography.Typography

class DispatchFunction(val kind: Int) : Function1<Any?, Any?> {
    /**
     * The argument must have the type that the chosen branch casts to, or the cast throws. Several
     * kinds return the same style, and any unlisted kind, including a negative one, falls through
     * to size12Weight3.
     */
    override fun invoke(obj: Any?): Any? = when (kind) {
        0 -> (obj as Typography).size16Weight3
        1 -> (obj as Typography).size24Weight1
        2 -> (obj as Typography).size12Weight4
        3 -> (obj as Typography).size14Weight4
        4 -> (obj as Typography).size16Weight1
        5 -> (obj as Typography).size12Weight3
        6 -> (obj as Typography).size14Weight1
        7 -> (obj as Typography).size16Weight3
        8 -> (obj as Typography).size12Weight4
        9 -> (obj as Typography).size10Weight2
        10 -> (obj as Typography).size10Weight2
        11 -> (obj as Typography).size20Weight2
        12 -> (obj as Typography).size16Weight2
        13 -> {
            val drawScope = obj as DrawScope
            val strokeWidth = drawScope.toPx(1)
            // Packed sizes and offsets keep x in the high 32 bits and y in the low 32 bits.
            val y = Float.fromBits((drawScope.size and 0xffffffffL).toInt()) - strokeWidth / 2
            val color = MusicScreenUtils.iconTint
            // The start point packs x = 0 with y, and the end point packs the full width with the
            // same y. y is the height minus half the stroke, so the stroke stays inside the bottom
            // edge: a 100 px height with a 3 px stroke gives y = 98.5.
            val start = (0.0f.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
            val width = Float.fromBits((drawScope.size shr 32).toInt()).toRawBits().toLong()
            drawScope.drawLine(color, start, (0xffffffffL and y.toRawBits().toLong()) or (width shl 32), strokeWidth)
            Unit
        }
        14 -> {
            val contentDrawScope = obj as ContentDrawScope
            contentDrawScope.drawContent()
            Unit
        }
        15 -> {
            val builder = obj as JsonArrayBuilder
            for (name in listOf("mini_player", "category_tabs", "song_list")) {
                JsonFieldWriter.add(builder, name)
            }
            Unit
        }
        16 -> {
            val cacheScope = obj as CacheDrawScope
            val width = Float.fromBits((cacheScope.cacheParams.size shr 32).toInt())
            val drawResult: DrawResult
            // A zero or negative width leaves no room for the outline, so only the content is
            // drawn.
            if (width <= 0.0f) {
                drawResult = cacheScope.onDrawWithContent(DispatchFunction(14))
            } else {
                val radius = cacheScope.density * 24
                val strokeWidth = cacheScope.density * 3
                val halfStroke = strokeWidth / 2.0f
                val path: GraphicsPath = Paths.create()
                val diameter = 2 * radius
                // Each corner arc sits in a square of side 2 × radius, pushed down by half the
                // stroke so the top of the stroke is not clipped at y = 0.
                val bottom = diameter + halfStroke
                val internalPath = path.internalPath
                // Rounded top-left corner
                if (path.rectF == null) {
                    path.rectF = RectF()
                }
                path.rectF!!.set(0.0f, halfStroke, diameter, bottom)
                // Sweeping 90 degrees clockwise from 180 traces from the arc's left end up to its
                // top, and forceMoveTo true starts a new contour there.
                internalPath.arcTo(path.rectF!!, 180.0f, 90.0f, true)
                path.lineTo(width - radius, halfStroke)
                // Rounded top-right corner
                val right = width - diameter
                if (path.rectF == null) {
                    path.rectF = RectF()
                }
                path.rectF!!.set(right, halfStroke, width, bottom)
                // The arc from 270 to 360 degrees joins the straight top edge and ends at the
                // right side, which leaves the path open at the bottom.
                internalPath.arcTo(path.rectF!!, 270.0f, 90.0f, false)
                // The gradient reaches full color about one radius in from each end. With density
                // 2 and a 480 px width, the radius is 48 and fade is 0.1, so the color is
                // transparent at 0, divider color from 0.1 to 0.9, and transparent at 1. Widths
                // under two radii clamp fade to 0.5, so the middle stops meet.
                val fade = MathUtils.clamp(radius / width, 0.0f, 0.5f)
                val transparent = Color.Transparent
                val lineColor = MusicScreenUtils.dividerColor
                val colorStops = arrayOf(
                    Pair(0.0f, Color(transparent)),
                    Pair(fade, Color(lineColor)),
                    Pair(1.0f - fade, Color(lineColor)),
                    Pair(1.0f, Color(transparent)),
                )
                val brush: Brush = GradientBrushes.horizontalGradient(colorStops, width)
                val stroke = Stroke(width = strokeWidth, cap = 1)
                drawResult = cacheScope.onDrawWithContent(DrawPathFunction(path, brush, stroke, 1))
            }
            drawResult
        }
        17 -> (obj as Typography).size14Weight3
        18 -> (obj as Typography).size14Weight3
        19 -> (obj as Typography).size20Weight2
        20 -> (obj as PlaylistItem).id
        21 -> (obj as Typography).size12Weight4
        22 -> (obj as Typography).size12Weight4
        23 -> (obj as Typography).size12Weight3
        24 -> (obj as Typography).size14Weight1
        25 -> (obj as Typography).size16Weight3
        26 -> (obj as Typography).size14Weight3
        27 -> (obj as Typography).size24Weight1
        28 -> (obj as Typography).size16Weight1
        else -> (obj as Typography).size12Weight3
    }
}
