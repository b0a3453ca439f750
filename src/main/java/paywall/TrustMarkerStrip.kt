/*
 * Draws a single trust-marker strip: an optional image and an optional title, centred on both axes
 * in a full-width row. The row can have an optional fixed height and a background, which is chosen
 * brush first and solid colour second, as the grid does. A mediaPosition of "trailing" puts the
 * title before the image. Any other value, or having no media, puts the image first. An 8dp gap
 * separates the two only when both are present.
 */
package paywall

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import image.RemoteImage as ImageHeader
import app.components.MediaComponent
import paywall.model.TrustMarkerStripWidgetV0 as TrustMarkerStripState

private const val stripItemGap = 8
private const val stripDefaultMediaSize = 24

@Composable
fun TrustMarkerStripWidget(
    widget: TrustMarkerStripState,
    modifier: Modifier
) {
    val backgroundBrush = if (widget.hasBg) backgroundBrushOf(widget.bgColor) else null
    val solidColor = if (widget.hasBg && backgroundBrush == null) {
        backgroundColorOf(widget.bgColor)
    } else {
        Color.Unspecified
    }

    val backgroundModifier = Modifier
        .then(
            if (backgroundBrush != null) {
                Modifier.background(backgroundBrush)
            } else if (solidColor != Color.Unspecified) {
                Modifier.background(solidColor)
            } else {
                Modifier
            }
        )

    // No padding is applied here; without a height the row wraps its content, and the background
    // comes after the height, so it fills the whole fixed height.
    val containerModifier = modifier
        .fillMaxWidth(1f)
        .then(
            widget.height?.let { Modifier.height(it.dp) } ?: Modifier
        )
        .then(backgroundModifier)
        .testTag("paywall_trust_marker_strip_container")

    Row(
        modifier = containerModifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Trailing order needs non-null media; with null media the else branch runs, and its media
        // call returns at once, leaving only the label.
        if (widget.media != null && widget.mediaPosition == "trailing") {
            LabelText(
                text = widget.title,
                style = null,
                alignment = null
            )
            // Media is known to be non-null in this branch, so only the title decides the gap.
            if (widget.title != null) {
                Spacer(Modifier.width(stripItemGap.dp))
            }
            TrustMarkerStripMediaV0(media = widget.media)
        } else {
            TrustMarkerStripMediaV0(media = widget.media)
            if (widget.media != null && widget.title != null) {
                Spacer(Modifier.width(stripItemGap.dp))
            }
            LabelText(
                text = widget.title,
                style = null,
                alignment = null
            )
        }
    }
}

@Composable
private fun TrustMarkerStripMediaV0(media: MediaComponent?) {
    // A null media or a null url draws nothing and leaves no placeholder space.
    val media = media ?: return
    val url = media.url ?: return
    // Each missing dimension falls back to the other one before the default size.
    val imageWidth = media.width ?: media.height ?: stripDefaultMediaSize
    // With width 30 and height null, the image is 30x30dp; with both null, it is 24x24dp.
    val imageHeight = media.height ?: media.width ?: stripDefaultMediaSize

    // The strip always loads an image and has no animation branch, unlike the grid's media.
    ImageHeader(
        url = url,
        contentDescription = null,
        modifier = Modifier
            .size(imageWidth.dp, imageHeight.dp)
            .testTag("paywall_trust_marker_strip_media"),
        contentScale = ContentScale.Fit,
    )
}
