package app.ui.color

import androidx.compose.ui.graphics.Color
import app.mandir2.parseHexColor

/** The colour of a "#RRGGBB" or "#AARRGGBB" string; null when it is missing or doesn't parse. */
fun parseColorOrNull(hex: String?): Color? = parseHexColor(hex).takeIf { it != Color.Unspecified }
