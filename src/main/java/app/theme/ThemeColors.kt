/*
 * Holds fixed ARGB colours for info boxes, cards and their texts; accent, primary and selectedText
 * share one literal, but each is set on its own.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/** Colours of info boxes, cards and their texts, from the app palette. */
object ThemeColors {
    val accent: Color = Color(0xFFE1561F)
    val backgroundColor: Color = Color(0xFFFFFFFF)
    val dividerColor: Color = Color(0xFFF3F4F6)
    val infoBoxBackground: Color = Color(0xFFF9FAFB)
    val infoBoxTitle: Color = Color(0xFF22272B)
    val label: Color = Color(0xFF6B7280)
    val placeholder: Color = Color(0xFF9CA3AF)
    val primary: Color = Color(0xFFE1561F)
    val selectedText: Color = Color(0xFFE1561F)
    val textPrimary: Color = Color(0xFF22272B)
    val textSubtle: Color = Color(0xFF9CA3AF)
    val textTitle: Color = Color(0xFF22272B)
    val answerText: Color = Color(0xFF374151)
    val cardTitleText: Color = Color(0xFF22272B)
    val emptyStateText: Color = Color(0xFF9CA3AF)

    /**
     * DEFAULT returns this object itself, so ThemeColors.DEFAULT.label and ThemeColors.label read
     * the same value.
     */
    val DEFAULT: ThemeColors get() = this
}
