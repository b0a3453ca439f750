package app.theme

import androidx.compose.ui.graphics.Color

/** Colour of dates in event rows. */
object DateColors {
    val text: Color = Color(0xFF22272B)
}
