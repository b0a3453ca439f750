package theme

import androidx.compose.ui.graphics.Color

/**
 * Colours of the full-screen media viewer: a dark backdrop with light controls, and the dimmed
 * overlay (with its light icon) drawn over video thumbnails.
 */
object Palette {
    val background: Color = Color.Black
    val foreground: Color = Color.White
    val overlay: Color = Color.Black
    val onOverlay: Color = Color.White
}
