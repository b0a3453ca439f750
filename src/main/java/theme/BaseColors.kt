package theme

import androidx.compose.ui.graphics.Color

/** Design-kit colours that only their callers name (nothing in the tree gives their values). */
object BaseColors {
    /** The story header's close cross, drawn on its white circle (app/story/chrome/StoryChromeKt.kt). */
    val closeIconTint = Color.Black
}
