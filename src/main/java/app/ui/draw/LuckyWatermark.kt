package app.ui.draw

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer

/**
 * The watermark behind a Lucky info card without a colour swatch (app.ralmeto.ui.LuckyInfoItem).
 * Its art stands nowhere in the tree, so a plain placeholder shows: one faint solid circle in the
 * card's bottom-end corner, behind the text.
 */
@Suppress("UNUSED_PARAMETER")
fun DrawScope.drawLuckyWatermark(textMeasurer: TextMeasurer) {
    drawCircle(Color.Black.copy(alpha = 0.06f), radius = size.minDimension / 2, center = Offset(size.width, size.height))
}
