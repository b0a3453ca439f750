package app.theme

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

/** The app's own padding scale (not Compose's PaddingValues); shapes read its small step as a corner radius. */
class PaddingValues(
    val small: Dp = 8.dp,
)

/** The padding ProvideTheme uses unless given another. */
object PaddingScale {
    val Default = PaddingValues()
}
