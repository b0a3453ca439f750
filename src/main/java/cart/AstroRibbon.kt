/*
 * Draws a single-line ribbon for an AstroTagPayload as a fixed-height row. The row's background
 * resource is stretched to fill it, and the row holds an optional small icon and the tag text in
 * the tag's color. The constants at the top set the ribbon's height, text size and side padding.
 */
package cart

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import text.StyledText
import colors.toComposeColor
import app.strings.Res
import app.strings.astro_ribbon_background
import image.ImageHeader
import org.jetbrains.compose.resources.painterResource

val ribbonHeight = 24.dp
val ribbonTextSize = 18.dp
/**
 * Works out to 6.dp, the 24.dp ribbon height minus the 18.dp text size.
 */
val ribbonTextOffset = ribbonHeight - ribbonTextSize
val ribbonPadding = 16.dp


/**
 * The caller's modifier is extended rather than replaced, so its own rules come first and the test
 * tag, height and background paint follow.
 */
@Composable
fun drawRibbon(
    ribbon: AstroTagPayload,
    modifier: Modifier
) {
    // A null or blank icon URL both become null, so the icon is skipped instead of loading an
    // empty address.
    val iconUrl = ribbon.iconUrl?.takeIf { it.isNotBlank() }
    // Ribbon background image stretched over the whole ribbon
    val ribbonModifier = modifier
        .testTag("common_astro_addon_ribbon")
        .height(ribbonHeight)
        .paint(
            painterResource(Res.drawable.astro_ribbon_background),
            contentScale = ContentScale.FillBounds
        )

    // Padding is chained after paint, so the background covers the full ribbon while the content
    // sits 16.dp in from each side.
    Row(
        modifier = ribbonModifier.padding(
            horizontal = ribbonPadding,
            vertical = 0.dp
        ),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (iconUrl != null) {
            ImageHeader(
                iconUrl,
                null,
                modifier = Modifier.size(14.dp)
            )
        }
        // Missing text shows as an empty string, and longer text is cut to one line with an
        // ellipsis.
        StyledText(
            ribbon.text.orEmpty(),
            onTextLayout = {},
            modifier = Modifier.testTag("common_astro_addon_ribbon_text"),
            color = ribbon.textColor.toComposeColor(),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
