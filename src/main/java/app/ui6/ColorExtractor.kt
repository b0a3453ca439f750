package app.ui6

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.toPixelMap

/**
 * Reads an image's colour: the average of its opaque pixels.
 */
class ColorExtractor {
    /** The average colour of the opaque pixels, or [Color.Unspecified] when there are none. */
    fun extract(image: ImageBitmap): Color {
        val pixels = image.toPixelMap()
        var r = 0f
        var g = 0f
        var b = 0f
        var count = 0
        for (y in 0 until pixels.height) {
            for (x in 0 until pixels.width) {
                val c = pixels[x, y]
                if (c.alpha < 0.5f) continue
                r += c.red
                g += c.green
                b += c.blue
                count++
            }
        }
        return if (count == 0) Color.Unspecified else Color(r / count, g / count, b / count)
    }
}
