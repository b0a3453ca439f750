package tokens

import androidx.compose.ui.graphics.Color
import app.theme.AppColors

/** Screen-level colours as the Teltaza pitru screen names them. */
object ScreenColors {
    /** The page background. */
    val background: Color get() = AppColors.Default.background
}
