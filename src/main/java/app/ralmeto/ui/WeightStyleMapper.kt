/*
 * Turns a text box's style name, matched case-insensitively, into a TextStyle: kind 0 keeps
 * size16Weight4 and swaps only its weight, while other kinds pick a whole preset style.
 */
package app.ralmeto.ui

import app.components.TextBoxComponent
import androidx.compose.ui.text.TextStyle
import ui.typography.Typography
import androidx.compose.ui.text.font.FontWeight

class WeightStyleMapper(private val kind: Int, private val descriptor: TextBoxComponent?) : Function1<Typography, TextStyle> {
    override fun invoke(typography: Typography): TextStyle = when (kind) {
        // A null descriptor or unknown name gives Normal here; the other branch requires a
        // non-null descriptor.
        0 -> typography.size16Weight4.copy(
            fontWeight = when (descriptor?.style?.lowercase()) {
                "bold" -> FontWeight.Bold
                "semibold" -> FontWeight.SemiBold
                "medium" -> FontWeight.Medium
                else -> FontWeight.Normal
            },
        )
        else -> when (descriptor!!.style?.lowercase()) {
            "bold" -> typography.size16Weight1
            "semibold" -> typography.size16Weight2
            else -> typography.size16Weight3
        }
    }
}
