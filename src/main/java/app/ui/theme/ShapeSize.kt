package app.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The design kit's corner sizes. */
object ShapeSize {
    val ExtraLarge = RoundedCornerShape(28.dp)
}
