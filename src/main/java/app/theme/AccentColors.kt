package app.theme

import androidx.compose.ui.graphics.Color

/** Accent colours of the month grid's header line and the month header's gradient end, from the app palette. */
object AccentColors {
    val headerBorder: Color = AppColors.Default.border
    val gradientEnd: Color = AppColors.Default.backgroundGradientStart
}
