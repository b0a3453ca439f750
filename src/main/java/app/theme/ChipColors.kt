/*
 * Holds the chip, option-row and label colours as fixed ARGB literals; none of these values is
 * read from the palette at runtime.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/** Colours of chips, option rows and their labels, from the app palette. */
object ChipColors {
    /**
     * Several entries share one literal (CalendarBorder, InactiveCheck, LanguageBorder,
     * chipBorder, chipOutline and outline, for example), but each is its own constant, so changing
     * one leaves the others as they are.
     */
    val CalendarBorder: Color = Color(0xFFE5E7EB)
    val ChipSelected: Color = Color(0xFFFEEFE9)
    val InactiveCheck: Color = Color(0xFFE5E7EB)
    val LanguageBorder: Color = Color(0xFFE5E7EB)
    val PrimaryText: Color = Color(0xFF22272B)
    val SecondaryText: Color = Color(0xFF6B7280)
    val chipBackground: Color = Color(0xFFFEEFE9)
    val chipBorder: Color = Color(0xFFE5E7EB)
    val chipDisabled: Color = Color(0xFFF3F4F6)
    val chipHighlight: Color = Color(0xFFFEEFE9)
    val chipOutline: Color = Color(0xFFE5E7EB)
    val chipShadow: Color = Color(0xFFF9FAFB)
    val chipText: Color = Color(0xFF22272B)
    val content: Color = Color(0xFF22272B)
    val divider: Color = Color(0xFFF3F4F6)
    val iconColor: Color = Color(0xFF22272B)
    val muted: Color = Color(0xFF9CA3AF)
    val mutedText: Color = Color(0xFF9CA3AF)
    val optionLabel: Color = Color(0xFF6B7280)
    val outline: Color = Color(0xFFE5E7EB)
    val secondary: Color = Color(0xFF5B2BB5)
    val titleText: Color = Color(0xFF22272B)
    val valueText: Color = Color(0xFF6B7280)
}
