package app.theme

import androidx.compose.ui.graphics.Color

/** Colour of festival headings (saffron). */
object FestivalColors {
    val text: Color = Color(0xFFE1561F)
}
