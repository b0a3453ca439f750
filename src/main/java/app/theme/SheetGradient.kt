package app.theme

import androidx.compose.ui.graphics.Color

/** The reel collection sheet's background gradient, from its start colour to its end colour. */
val SheetGradientStart = Color(0xFFFFF7ED)
val SheetGradientEnd = Color(0xFFFFFFFF)
