/*
 * Builds a Compose brush that draws a clamped linear gradient at an angle given in degrees, across
 * whatever size it is drawn into. Compose asks createShader for a shader for each draw size, and
 * the start and end points are recomputed from that size so the gradient spans the box's extent
 * along the chosen direction. equals and hashCode compare only the angle and the color list.
 */
package brush

import android.graphics.Shader
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import kotlin.math.cos
import kotlin.math.sin

class LinearGradientBrush(
    val angle: Float,
    val colors: java.util.ArrayList<Color>,
) : ShaderBrush() {

    override fun createShader(size: Size): Shader {
        // Degrees to radians, so 90 becomes pi/2 and 180 becomes pi.
        val radians = (angle * 3.1415927f / 180f).toDouble()
        val sin = sin(radians).toFloat()
        // Cosine is negated because screen y grows downward, so 0 degrees runs upward: start is
        // bottom center (w/2, h) and end is top center (w/2, 0).
        val cos = -cos(radians).toFloat()

        // Half the extent of the size projected onto the gradient direction.
        val gradientLength =
            (kotlin.math.abs(size.width * sin) + kotlin.math.abs(size.height * cos)) / 2
        val center = Offset(size.width / 2f, size.height / 2f)

        // Start and end sit symmetric about the center, so at 90 degrees on a 200x100 size they
        // are (0,50) and (200,50).
        val start = center - Offset(sin * gradientLength, cos * gradientLength)
        val end = center + Offset(sin * gradientLength, cos * gradientLength)

        return LinearGradientShader(
            from = start,
            to = end,
            colors = colors,
            colorStops = null,
            tileMode = TileMode.Clamp
        )
    }

    /**
     * Two brushes are equal when the angles match and the color lists match element by element,
     * the same fields hashCode mixes.
     */
    override fun equals(other: Any?): Boolean {
        if (other is LinearGradientBrush &&
            other.colors == colors &&
            other.angle == angle
        ) {
            return true
        }
        return false
    }

    override fun hashCode(): Int {
        var result = colors.hashCode()
        result = 31 * result + angle.hashCode()
        return result
    }
}
