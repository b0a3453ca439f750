package app.ui.draw

import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.TextMeasurer

/**
 * The watermark behind a Lucky info card without a colour swatch (app.ralmeto.ui.LuckyInfoItem).
 * Its art or text stands nowhere in the tree, so it draws nothing.
 */
@Suppress("UNUSED_PARAMETER")
fun DrawScope.drawLuckyWatermark(textMeasurer: TextMeasurer) {
}
