package app.theme

import androidx.compose.ui.graphics.Color

/** Colours drawn over media and images: white content, a translucent scrim. */
object OpacityColors {
    val Surface: Color = Color(0xFFFFFFFF)
    val onScrim: Color = Color(0xFFFFFFFF)
    val opaqueWhite: Color = Color(0xFFFFFFFF)
    val scrim: Color = Color(0x52000000)
    val scrimBase: Color = Color(0x52000000)
}
