package app.theme

import androidx.compose.ui.graphics.Color

/** The brand's primary (saffron) and secondary (violet) colours, from the app palette. */
object BrandColors {
    val primary: Color = AppColors.Default.primary
    val secondary: Color = AppColors.Default.secondary
}
