package graphics

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import app.mandir2.parseHexColor

/**
 * A brush from hex colour strings ("#RRGGBB"/"#AARRGGBB"): a horizontal gradient over the valid
 * colours, a solid brush for one, null for none (the caller's fallback then applies).
 */
fun parseGradientBrush(colors: List<String>?): Brush? {
    val parsed = colors.orEmpty().map { parseHexColor(it) }.filter { it != Color.Unspecified }
    return when (parsed.size) {
        0 -> null
        1 -> SolidColor(parsed[0])
        else -> Brush.horizontalGradient(parsed)
    }
}
