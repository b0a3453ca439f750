package app.theme

import androidx.compose.ui.graphics.Color

/** Neutral background of the month grid's weekday header, from the app palette. */
object NeutralColors {
    val headerBackground: Color = AppColors.Default.headerBackground
}
