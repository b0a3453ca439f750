package app.ui.theme

import androidx.compose.ui.graphics.Color

/** Colours drawn over reels: the prompt bubble's shadow. */
object OverlayColors {
    val shadow = Color.Black
}
