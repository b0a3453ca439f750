package app.theme

import androidx.compose.ui.graphics.Color

/** Colours of the special-event cards and their image placeholders. */
object SpecialColors {
    val cardBackground: Color = Color(0xFFFEEFE9)
    val placeholder: Color = Color(0xFFE5E7EB)
}
