package colors

import androidx.compose.ui.graphics.Color

/** A server colour as the featured stores card reads it: a missing or malformed one is Color.Unspecified. */
fun parseColor(value: String?): Color = value.toComposeColor()
