package app.mandir2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RadialGradientShader
import androidx.compose.ui.graphics.Shader
import androidx.compose.ui.graphics.ShaderBrush

/**
 * Radial gradient of [stops] with radius [effectiveWidth], centred [effectiveWidth] in from the
 * bottom-right corner of the drawn size (a 100x40 size with width 10 centres it at 90x30).
 */
class GradientShaderBrush(
    val effectiveWidth: Float,
    val stops: List<Color>,
) : ShaderBrush() {
    override fun createShader(size: Size): Shader = RadialGradientShader(
        center = Offset(size.width - effectiveWidth, size.height - effectiveWidth),
        radius = effectiveWidth,
        colors = stops,
    )
}
