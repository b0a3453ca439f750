package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Sizes the design kit shares across screens. */
data class Dimensions(
    /** Corner radius of media cards (video players clip to it). */
    val cornerRadius: Dp = 12.dp,
)

val LocalDimensions = staticCompositionLocalOf { Dimensions() }
