package app.theme

import androidx.compose.ui.graphics.Color

/** The fill of a content card when the server sends no background colour: the palette's card colour. */
val DefaultCardBackground: Color = AppColors.Default.cardBackground
