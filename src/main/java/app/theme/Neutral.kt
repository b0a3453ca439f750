package app.theme

import androidx.compose.ui.graphics.Color

/** Neutral greys of texts, dividers and borders, from the app palette. */
object Neutral {
    val textStrong: Color = Color(0xFF22272B)
    val textTitle: Color = Color(0xFF22272B)
    val textBody: Color = Color(0xFF374151)
    val textCaption: Color = Color(0xFF6B7280)
    val textSubtle: Color = Color(0xFF9CA3AF)
    val divider: Color = Color(0xFFF3F4F6)
    val cardBorder: Color = Color(0xFFE5E7EB)
    val chipBorder: Color = Color(0xFFE5E7EB)
}
