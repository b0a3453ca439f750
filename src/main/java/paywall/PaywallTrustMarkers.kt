/*
 * Renders a trust marker strip: a full-width box that centers one pill-shaped row holding a title
 * label and an optional remote image. Shape, background brush, border and padding come from the
 * widget state, with fixed fallbacks. When overlapPercent is positive, the pill is measured
 * through overlapLayout, which reports the pulled-up pixels to the callback from
 * LocalOverlapOffsetCallback. renderMedia draws the image only for a non-blank URL, filling a
 * missing dimension from the other one.
 */
package paywall

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import image.RemoteImage as ImageHeader
import paywall.model.TrustMarkerStripV1State
import app.content.LocalOverlapOffsetCallback
import app.components.MediaComponent

val ItemSpacing = 4.dp
val MediaSize = 24.dp
/**
 * Border width used when the widget has no border object.
 */
val DefaultWeight = 1.dp
val PillSpacing = ItemSpacing
/**
 * Horizontal pill padding used when no inset is given; vertical padding falls back to PillSpacing.
 */
val PillPadding = 12.dp

@Composable
fun renderTrustMarkerStrip(
    widget: TrustMarkerStripV1State,
    modifier: Modifier,
) {
    val border = widget.border
    // Without a border, the shape is rounded at 50 percent, giving a full pill; with a border, the
    // border's radius in dp is used.
    val shape = if (border != null) RoundedCornerShape(border.radius.dp) else RoundedCornerShape(50)
    val backgroundBrush = if (widget.hasBg) toBrush(widget.bgColor) else null
    val borderBrush = toBrush(widget.borderColor)
    val borderWidth = border?.width?.dp ?: DefaultWeight
    val insets = widget.inset
    val onOffsetValue = LocalOverlapOffsetCallback.current

    val baseLine = modifier
        .fillMaxWidth()
        .testTag("paywall_trust_marker_strip_v1_container")

    Box(
        modifier = baseLine,
        contentAlignment = Alignment.Center,
    ) {
        val countText = widget.overlapPercent
        // The layout modifier is applied first, so the background, border and padded row are
        // measured and shifted up together; values of 0 or below skip it, and no offset is
        // reported.
        val pillModifier = (if (countText <= 0) Modifier else Modifier.layout(overlapLayout(countText, onOffsetValue)))
            .then(if (backgroundBrush != null) Modifier.background(backgroundBrush, shape) else Modifier)
            .then(if (borderBrush != null && borderWidth > 0.dp) Modifier.border(borderWidth, borderBrush, shape) else Modifier)

        Row(
            modifier = pillModifier
                .padding(
                    start = insets?.left?.dp ?: PillPadding,
                    top = insets?.top?.dp ?: PillSpacing,
                    end = insets?.right?.dp ?: PillPadding,
                    bottom = insets?.bottom?.dp ?: PillSpacing,
                )
                .testTag("paywall_trust_marker_strip_v1_pill"),
            horizontalArrangement = Arrangement.spacedBy(ItemSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both slots are lambdas, so their order can be swapped below without duplicating
            // their content.
            val mediaContent: @Composable () -> Unit = {
                val mediaModel = widget.media
                if (mediaModel != null) {
                    renderMedia(mediaModel)
                }
            }
            val textContent: @Composable () -> Unit = {
                LabelText(widget.title)
            }

            // "trailing" puts the media after the text
            if (widget.mediaPosition == "trailing") {
                textContent()
                mediaContent()
            } else {
                // Any other value, including null, puts the media first.
                mediaContent()
                textContent()
            }
        }
    }
}

@Composable
fun renderMedia(media: MediaComponent) {
    val url  = media.url
    val h = media.height
    val w = media.width
    // A null or blank URL renders nothing, leaving only the text in the row.
    if (!url.isNullOrBlank()) {
        // Example: a width of 40 with no height gives 40x40 dp, and with neither set it gives
        // 24x24 dp.
        val dimensionsModifier = Modifier
            .size(
                width = (w ?: h)?.dp ?: MediaSize,
                height = (h ?: w)?.dp ?: MediaSize,
            )
        ImageHeader(
            url = url,
            modifier = dimensionsModifier
                .testTag("paywall_trust_marker_strip_v1_media"),
            contentScale = ContentScale.Fit,
        )
    }
}
