package app.theme

import androidx.compose.ui.graphics.Color

/** Colours of a selected day cell and the highlighted (Sunday) column of the month grid, from the app palette. */
object HighlightColors {
    val selectedBackground: Color = AppColors.Default.highlightBackground
    val selectedText: Color = AppColors.Default.selectedText
    val headerSelectedBackground: Color = AppColors.Default.primary
    val headerSelectedBorder: Color = AppColors.Default.selectedBorder
}
