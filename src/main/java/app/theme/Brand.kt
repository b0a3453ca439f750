package app.theme

import androidx.compose.ui.graphics.Color

/** The brand colour (saffron) and its light end. */
object Brand {
    val main: Color = Color(0xFFE1561F)
    val light: Color = Color(0xFFF99724)
    val primary: Color = Color(0xFFE1561F)
}
