package app.theme

import androidx.compose.ui.graphics.Color

/** Colours of holiday tags (the palette's auspicious green). */
object Holiday {
    val background: Color = Color(0xFFDEF4E9)
    val content: Color = Color(0xFF087955)
}
