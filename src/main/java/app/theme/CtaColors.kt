package app.theme

import androidx.compose.ui.graphics.Color

/** Ends of the call-to-action gradient (saffron to glow). */
object CtaColors {
    val start: Color = Color(0xFFE1561F)
    val end: Color = Color(0xFFF99724)
}
