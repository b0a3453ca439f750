package app.theme

import androidx.compose.ui.graphics.Color

/** Colours of status lines (an offering's date), from the app palette. */
object StatusColors {
    val info: Color = AppColors.Default.darkBlue
}
