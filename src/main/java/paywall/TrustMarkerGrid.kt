/*
 * Draws a full-width row of trust markers spread evenly across the width, with an optional
 * background and inset padding around the row. Each item is a centred column with optional media
 * above a title label, and a divider goes between neighbouring items when the widget gives a
 * divider spec. The widget's items are walked in order: each one is drawn by the item composable,
 * which draws its media through the media composable. Media of type "rive" plays as an autoplaying
 * animation, and any other type loads as a remote image.
 */
package paywall

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import paywall.model.TrustMarkerGridDividerV0 as DividerComponent
import app.mandir2.parseHexColor
import image.RemoteImage as ImageHeader
import app.components.MediaComponent
import rive.RiveAnimation
import rive.RiveFit as SparkleFit
import paywall.model.TrustMarkerGridItemV0

private const val itemGap = 4
private const val defaultMediaSize = 34
private const val dividerHeight = 24

@Composable
fun TrustMarkerGridWidget(
    widget: paywall.model.TrustMarkerGridWidget,
    modifier: Modifier
) {
    // A brush takes precedence, and the solid colour is looked up only when the background is
    // enabled and no brush was produced; Color.Unspecified marks "no colour" for the check below.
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

    // A missing inset gives 0dp on that side, so a widget without an inset gets no padding.
    val paddingTop = widget.inset?.top ?: 0
    val paddingBottom = widget.inset?.bottom ?: 0
    val paddingStart = widget.inset?.left ?: 0
    val paddingEnd = widget.inset?.right ?: 0

    // The background comes before the padding in the chain, so the fill also covers the inset
    // area.
    val containerModifier = modifier
        .fillMaxWidth(1f)
        .then(backgroundModifier)
        .padding(
            PaddingValues(
                start = paddingStart.dp,
                top = paddingTop.dp,
                end = paddingEnd.dp,
                bottom = paddingBottom.dp
            )
        )
        .testTag("paywall_trust_marker_grid_container")

    val dividerSpec = widget.divider

    // Items share the spare width equally and line up at their tops when their heights differ.
    Row(
        modifier = containerModifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        widget.items.forEachIndexed { index, item ->
            TrustMarkerGridItemV0(item = item, index = index)
            // Dividers go only between items: three items get two dividers, one item gets none,
            // and an empty list draws an empty row.
            if (index != widget.items.lastIndex) {
                TrustMarkerGridDividerV0(divider = dividerSpec)
            }
        }
    }
}

@Composable
private fun RowScope.TrustMarkerGridDividerV0(divider: DividerComponent?) {
    // A null spec draws nothing, so the grid shows only its items.
    if (divider == null) return
    // Height falls back to 24dp, while width has no fallback and is used as given.
    val height = (divider.height ?: dividerHeight).dp
    val color = parseHexColor(divider.color)

    Box(
        modifier = Modifier
            .align(Alignment.CenterVertically)
            .width(divider.width.dp)
            .height(height)
            .background(color)
            .testTag("paywall_trust_marker_grid_divider")
    )
}

@Composable
private fun TrustMarkerGridItemV0(item: TrustMarkerGridItemV0, index: Int) {
    Column(
        modifier = Modifier.testTag("paywall_trust_marker_grid_item_$index"),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item.media?.let { media ->
            TrustMarkerGridMediaV0(media = media)
        }
        // The gap is added only when both media and title exist, so an item with a title only has
        // no leading space.
        if (item.media != null && item.title != null) {
            Spacer(Modifier.height(itemGap.dp))
        }
        LabelText(
            text = item.title,
            modifier = Modifier.testTag("paywall_trust_marker_grid_item_title")
        )
    }
}

@Composable
private fun TrustMarkerGridMediaV0(media: MediaComponent) {
    val url = media.url ?: return
    // Each missing dimension falls back to the other one before the default size.
    val imageWidth = media.width ?: media.height ?: defaultMediaSize
    // With width null and height 40, the media is 40x40dp; with both null, it is 34x34dp.
    val imageHeight = media.height ?: media.width ?: defaultMediaSize

    val sizedModifier = Modifier
        .size(imageWidth.dp, imageHeight.dp)
        .testTag("paywall_trust_marker_grid_item_media")

    // This is an exact, case-sensitive string match; every other type, or a null type, goes to the
    // image branch.
    if (media.type == "rive") {
        RiveAnimation(
            modifier = sizedModifier,
            url = url,
            fit = SparkleFit.FIT_HEIGHT,
            autoplay = true
        )
    } else {
        ImageHeader(
            url = url,
            contentDescription = null,
            modifier = sizedModifier,
            contentScale = ContentScale.Fit,
        )
    }
}
