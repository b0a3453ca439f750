/*
 * Renders a payload's filter chips as a lazy list. Each chip shows an optional image, its title
 * and, when selected, an icon badge. FilterChipsRow remembers which chip was clicked last. When
 * the caller sends back a new selectedIds set, it scrolls that chip into view. MonthFilterChip
 * picks its fill and border colors from its selection and press state.
 */
package app.lorsanix.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.lanvomex.model.FilterChipItem
import app.lanvomex.model.FilterChipsPayload
import app.theme.OpacityColors
import app.theme.ChipColors
import app.theme.ThemeColors
import app.lorsanix.detail.applyAlpha
import image.ImageHeader
import app.ui.UIHelper

/**
 * A percent-based corner of 100 gives fully rounded ends at any chip height.
 */
val chipShape = RoundedCornerShape(100)
/**
 * Serves as the gap between chips and, in pixels, as the scroll offset in FilterChipsRow.
 */
val chipSpacing = 8.dp
val dimmedColor = OpacityColors.opaqueWhite.copy(alpha = 0.25f)

@Composable
fun MonthFilterChip(
    item: FilterChipItem,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The selected fill, pressed tint, border and title color all derive from this accent.
    val accentColor = ThemeColors.primary.applyAlpha(item.accentColor)
    val interactionSource = remember { MutableInteractionSource() }
    // This source is shared with clickable below, where indication is null, so this color change
    // is the only visual press feedback.
    val pressed by interactionSource.collectIsPressedAsState()
    // Selection outranks press, so a selected chip keeps the full accent while pressed. An
    // unselected pressed chip gets the accent at alpha 0.15.
    val backgroundColor = when {
        selected -> accentColor
        pressed -> accentColor.copy(alpha = 0.15f)
        else -> OpacityColors.opaqueWhite
    }
    // Only an idle, unselected chip gets the chipText border. A selected or pressed chip gets the
    // accent border.
    val borderColor = if (!selected && !pressed) ChipColors.chipText else accentColor
    Row(
        modifier = modifier
            .clip(chipShape)
            .background(backgroundColor)
            .border(1.dp, borderColor, chipShape)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(
                start = 6.dp,
                top = 6.dp,
                end = 12.dp,
                bottom = 6.dp
            )
            .testTag("lanvomex_month_components_filter_chip"),
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image is skipped when the image, its url, or a blank url is present.
        item.image?.url?.takeIf { it.isNotBlank() }?.let { url ->
            ImageHeader(
                url = url,
                contentDescription = null,
                modifier = Modifier
                    .size(20.dp)
                    .clip(CircleShape)
                    .background(OpacityColors.opaqueWhite)
                    .testTag("lanvomex_month_filter_chips_image"),
                contentScale = ContentScale.Crop
            )
        }
        // A missing title renders as empty text. A selected chip uses white text, and any other
        // chip applies the title's fgColor to the accent.
        UIHelper.StyledText(
            text = item.title?.text.orEmpty(),
            onTextLayout = {},
            modifier = Modifier.testTag("lanvomex_month_filter_chips_title"),
            color = if (selected) OpacityColors.opaqueWhite else accentColor.applyAlpha(item.title?.fgColor)
        )
        if (selected) {
            Box(
                modifier = Modifier
                    .size(16.dp)
                    .clip(CircleShape)
                    .background(dimmedColor),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = com.bumptech.glide.d_2.G(),
                    contentDescription = null,
                    modifier = Modifier.size(11.dp),
                    tint = OpacityColors.opaqueWhite
                )
            }
        }
    }
}

@Composable
fun FilterChipsRow(payload: FilterChipsPayload, selectedIds: Set<String>, onToggle: (String) -> Unit, modifier: Modifier = Modifier) {
    val chipItems = payload.items
    val lazyListState = rememberLazyListState()
    val lastToggledId = remember { mutableStateOf<String?>(null) }
    val itemSpacing = with(LocalDensity.current) { chipSpacing.toPx() }
    // Brings the most recently toggled chip into view whenever the selection changes.
    LaunchedEffect(selectedIds) {
        // onClick sets lastToggledId before calling onToggle, so the new selectedIds finds the
        // clicked chip. The index is -1 before any click, or once the id has left chipItems, and
        // then nothing scrolls.
        val index = chipItems.indexOfFirst { it.id == lastToggledId.value }
        if (index >= 0) {
            // The negative offset leaves one spacing gap before the chip. At 16px spacing, the
            // chip stops 16px past the list start instead of flush with it.
            lazyListState.animateScrollToItem(index, -itemSpacing.toInt())
        }
    }
    androidx.room.p0_2.d(
        modifier.fillMaxWidth().testTag("lanvomex_month_components_filter_chips"),
        lazyListState,
        PaddingValues(horizontal = 16.dp),
        Arrangement.spacedBy(chipSpacing)
    ) {
        // A chip counts as selected when its id is in selectedIds. With duplicate ids, every
        // matching chip is selected, but scrolling targets only the first.
        items(chipItems) { item ->
            MonthFilterChip(
                item = item,
                selected = item.id in selectedIds,
                onClick = {
                    lastToggledId.value = item.id
                    onToggle(item.id)
                }
            )
        }
    }
}
