package app.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The spacing steps screens put between and around their items. */
class SpacingValues(
    val extraSmall: Dp = 4.dp,
    val small: Dp = 8.dp,
    val medium: Dp = 16.dp,
)

/** The spacing ProvideTheme uses unless given another. */
object SpacingScale {
    val Default = SpacingValues()
}

/** The padding ProvideTheme uses unless given another. */
object PaddingScale {
    val Default = PaddingValues(0.dp)
}
