package app.theme

import androidx.compose.ui.graphics.Color

/** Neutral background of the month grid's weekday header, text and border colours, from the app palette. */
object NeutralColors {
    val headerBackground: Color = AppColors.Default.headerBackground
    val textPrimary: Color = AppColors.Default.textPrimary
    val border: Color = AppColors.Default.border
}
