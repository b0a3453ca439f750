package app.theme

import androidx.compose.ui.graphics.Color

/** Where the coin reward sheets' surface gradient ends (the theme's light saffron, as its card gradients end). */
val GradientEndColor: Color = Color(0xFFFEEFE9)
