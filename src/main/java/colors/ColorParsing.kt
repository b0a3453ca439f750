package colors

import androidx.compose.ui.graphics.Color
import app.util2.AppHelpers

/** A "#RRGGBB" or "#AARRGGBB" server colour; a missing or malformed one is Color.Unspecified. */
fun String?.toComposeColor(): Color = AppHelpers.parseColor(this)
