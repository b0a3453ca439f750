package app.util

import androidx.compose.ui.graphics.Color
import app.components2.ColorComponent
import app.ui.color.parseColorOrNull

/** The component's first colour with its alpha; [default] when it has none or it doesn't parse. */
fun parseColor(color: ColorComponent?, default: Color): Color =
    parseColorOrNull(color?.color?.firstOrNull())?.copy(alpha = color!!.alpha) ?: default
