package app.mandir2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RadialGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush

/**
 * Radial gradient brush placed from the drawing size, with the given radius and colors: the center
 * is taken from the bottom-right corner, moved in by half of startX and shifted by startY (for a
 * 100 by 80 size with startX 20 and startY 0, the center is 90, 70).
 */
class GradientBrush(
    val startX: Float,
    val startY: Float,
    val radius: Float,
    val colors: List<Color>,
) : ShaderBrush() {
    override fun createShader(size: Size): Shader {
        val half = startX / 2f
        return RadialGradientShader(
            center = Offset(size.width - half + startY, size.height - half + startY),
            radius = radius,
            colors = colors,
        )
    }
}
