/*
 * Draws one wallpaper filter as a tappable pill whose fill and outline show whether it is
 * selected, with white text in both states.
 */
package filters

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme.LocalAppTheme
import app.ui.modifier.noRippleClickable
import app.wallpaper.network.WallpaperFilter
import text.AppText

/** One filter of the wallpaper home: its title in a pill, filled with the primary colour when selected. */
@Composable
fun WallpaperFilterChip(filter: WallpaperFilter, selected: Boolean, onClick: () -> Unit) {
    val colors = LocalAppTheme.current.colors
    // The 100 dp corner radius is clamped to half the pill's height, which rounds the ends fully.
    val shape = RoundedCornerShape(100.dp)
    // Background and border come before the padding, so both wrap the padded area. An unselected
    // chip gets a transparent fill and a 1 dp divider-coloured outline.
    AppText(
        text = filter.title,
        modifier = Modifier
            .background(if (selected) colors.primary else Color.Transparent, shape)
            .border(1.dp, if (selected) colors.primary else colors.divider, shape)
            .noRippleClickable { onClick() }
            .padding(horizontal = 14.dp, vertical = 6.dp)
            .testTag("wallpaper_filter_chip"),
        color = Color.White
    )
}
