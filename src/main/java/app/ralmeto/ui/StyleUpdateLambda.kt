/*
 * A reusable function object that builds a TextStyle from a Typography, replacing the base style's
 * fontSize and fontWeight with the stored values. Stage 0 or 1 takes size14Weight2 as the base.
 */
package app.ralmeto.ui

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import ui.typography.Typography

class StyleUpdateLambda(
    private val fontSize: TextUnit,
    private val fontWeight: FontWeight?,
    private val stage: Int
) : Function1<Typography, TextStyle> {
    override fun invoke(typography: Typography): TextStyle = when {
        this.stage == 0 -> {
            typography.size14Weight2.copy(fontSize = fontSize, fontWeight = fontWeight)
        }
        this.stage == 1 -> {
            typography.size14Weight2.copy(fontSize = fontSize, fontWeight = fontWeight)
        }
        else -> {
            // Any stage other than 0 or 1, including negative values, uses size16Weight1.
            typography.size16Weight1.copy(fontSize = fontSize, fontWeight = fontWeight)
        }
    }
}
