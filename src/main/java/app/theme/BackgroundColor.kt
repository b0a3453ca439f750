package app.theme

import androidx.compose.ui.graphics.Color

/** The screens' background (white). */
object BackgroundColor {
    val default: Color = Color(0xFFFFFFFF)
}
