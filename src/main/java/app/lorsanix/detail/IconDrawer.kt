/*
 * Draw lambda for a Canvas. With kind 0 it draws a white disc, then draws iconPath in accentTint
 * on top of it. The path is scaled by a unit of minDimension / 21 and shifted by 1.31 units. Any
 * other kind paints IconDrawerDefaults.bgColor everywhere outside iconPath.
 */
package app.lorsanix.detail

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.drawscope.withTransform
import app.theme.OpacityColors

internal class IconDrawer(
    private val iconPath: Path,
    private val kind: Int,
) : (DrawScope) -> Unit {
    override fun invoke(drawContext: DrawScope) {
        when (kind) {
            0 -> {
                // On a 21 px canvas the unit is 1 px. The disc then has radius 8.35 and sits at
                // the default centre, 10.5.
                val ringRadius = drawContext.size.minDimension / 21f
                drawContext.drawCircle(color = OpacityColors.opaqueWhite, radius = ringRadius * 8.35f)
                val iconOffset = ringRadius * 1.31f
                drawContext.drawContext.transform.translate(iconOffset, iconOffset)
                try {
                    // The path is laid out in a unit grid; scale it up to the canvas
                    drawContext.withTransform({ scale(ringRadius, ringRadius, Offset.Zero) }) {
                        drawContext.drawPath(
                            path = iconPath,
                            color = accentTint,
                        )
                    }
                } finally {
                    // Runs in finally so the shift is undone even if drawing throws, and later
                    // drawing in the same scope is not offset.
                    drawContext.drawContext.transform.translate(-iconOffset, -iconOffset)
                }
            }
            else -> {
                drawContext.clipPath(path = iconPath, clipOp = ClipOp.Difference) {
                    drawContext.drawRect(color = IconDrawerDefaults.bgColor)
                }
            }
        }
    }
}
