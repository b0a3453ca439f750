package app.theme

import androidx.compose.ui.graphics.Color

/** The app palette's base colours as some screens name them. */
object AppPalette {
    /** White: the base a filled button's icon and a share button's fill start from. */
    val base: Color get() = AppColors.Default.white

    /** The brand (saffron) colour. */
    val primary: Color get() = AppColors.Default.primary

    /** The light tint of [primary]. */
    val primaryLight: Color get() = AppColors.Default.primaryContainer
}
