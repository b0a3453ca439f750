package colors

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/**
 * Colours of the design kit that do not follow the provided theme: the disabled state of outlined
 * controls (LabelButton) and secondary text (ErrorScreen), taken from the app palette.
 */
object StaticColors {
    val disabledOutline: Color get() = AppColors.Default.border
    val disabledContent: Color get() = AppColors.Default.disabled
    val textSecondary: Color get() = AppColors.Default.textSecondary
}
