package app.theme

import androidx.compose.ui.graphics.Color

/** The primary button colour, the saffron brand colour; a task's image tile shows it behind the image. */
object ButtonColors {
    val buttonPrimary: Color = Saffron.content
}
