package theme

import androidx.compose.ui.graphics.Color

/** The scrim drawn behind the mandir's bottom sheets. */
object OverlayColors {
    val scrim: Color = Color.Black
}

/** The fill that grows behind a playing task as its audio plays. */
object ProgressColors {
    val fill: Color = Color(0x33159169)
}
