package app.theme

import androidx.compose.ui.graphics.Color

/** Colours of banners: the end of their background gradient. */
object BannerColors {
    val gradientEnd: Color = Color(0xFFFEEFE9)
}
