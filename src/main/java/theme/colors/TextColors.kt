package theme.colors

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/** Text colours of the design kit, taken from the app's default palette. */
object TextColors {
    val secondary: Color get() = AppColors.Default.textSecondary
    val selected: Color get() = AppColors.Default.content
    val unselected: Color get() = AppColors.Default.textSecondary
}
