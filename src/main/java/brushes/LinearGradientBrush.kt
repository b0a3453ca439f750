package brushes

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** A linear gradient through [colors], evenly spaced from the top-left to the bottom-right corner. */
fun LinearGradientBrush(colors: List<Color>): Brush = Brush.linearGradient(colors)
