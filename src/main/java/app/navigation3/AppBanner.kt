package app.navigation3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme.LocalAppTheme
import text.AppText

/**
 * The nav graph's top banner, shown when a deeplink's target could not be resolved: a toast-style
 * row with one line of text (paywall/ScreenContent.kt kind 21 is its compiled lambda: toast
 * background with the theme's corner radius, 12 padding, 8 spacing, text in the toast colour).
 */
@Composable
internal fun AppBanner() {
    val colors = LocalAppTheme.current.colors
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(colors.primaryText)
            .padding(12.dp)
            .testTag("app_deeplink_fallback_toast_container"),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppText(
            text = "We couldn't find what you're looking for",
            style = { it.body },
            modifier = Modifier.testTag("app_nav_graph_we_couldn_t_find_what_you_re"),
            color = colors.onToast
        )
    }
}
