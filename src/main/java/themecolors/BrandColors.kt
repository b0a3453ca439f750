package themecolors

import androidx.compose.ui.graphics.Color

// Placeholder colours: nothing in the tree gives these values; plain readable ones are picked (dark
// text on the menu's orange share gradient).

/** Text colours of the side menu (the share section's title, the header stats' values). */
object BrandColors {
    val shareTitle = Color(0xFF1F1F1F)
    val statValue = Color(0xFF1F1F1F)
}

/** The side menu's share section gradient (start to end). */
object GradientColors {
    val start = Color(0xFFFF6F00)
    val end = Color(0xFFFFA000)
}
