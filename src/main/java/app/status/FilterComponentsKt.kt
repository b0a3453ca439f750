/*
 * Draws the status screen's filter chips in two places: a row capped at two lines, and a modal
 * bottom sheet holding every chip. Both pass the same list to FilterList, which draws one
 * FilterItem per filter and marks the chip whose filterId equals the selected id. A click goes
 * back out as the filter plus its list index. Neither view stores the selection, so the caller
 * must pass the new selected id back in. The row shows SeeMoreButton only when chips spill past
 * its second line, and that button's callback is the caller's cue to show StatusFilterSheet.
 */
package app.status

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowOverflow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.components.debouncedClickable
import app.theme.LocalAppTheme
import coil.compose.AsyncImage
import status.network.StatusFilter
import text.AppText

/**
 * Horizontal gap between chips in both flow rows; spacingMedium below is the gap between their
 * lines.
 */
val spacingSmall = 6.dp

val spacingMedium = 7.dp

/**
 * Shared by clip, fill and border, so a chip's outline, fill and clipped content all have the same
 * corners.
 */
val chipShape = RoundedCornerShape(4.dp)

/**
 * Border colour of unselected chips and of the see-more chip.
 */
val selectedChipColor = Color(0xFFD1D5DB)

/**
 * Label colour of unselected chips, and label and arrow colour of the see-more chip.
 */
val chipColor = Color(0xFF6B7280)

val sheetCornerRadius = 16.dp

/**
 * Dims the screen behind the sheet at 10% opacity.
 */
val scrimColor = Color(0xFF1B2229).copy(alpha = 0.1f)

/** One filter chip: the filter's image (when it has one) and title; the selected chip is filled. */
@Composable
fun FilterItem(filter: StatusFilter, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // A selected chip gets a solid theme-coloured fill and no border, while an unselected one gets
    // a 1dp outline on a transparent background.
    val decorated = if (selected) {
        Modifier.background(LocalAppTheme.current.colors.textPrimary, chipShape)
    } else {
        Modifier.border(1.dp, selectedChipColor, chipShape)
    }
    // Padding comes last in the chain, so the clip and the fill or border cover the padding as
    // well as the content.
    Row(
        modifier = modifier
            .clip(chipShape)
            .then(decorated)
            .testTag("status_screen_filter_item")
            .debouncedClickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The image is shown only for a non-blank url.
        if (!filter.imgUrl.isNullOrBlank()) {
            // The image is decorative and has no content description; Crop fills the 16dp square
            // whatever the image's aspect ratio.
            AsyncImage(filter.imgUrl, null, Modifier.size(16.dp), contentScale = ContentScale.Crop)
        }
        // Text is white on the selected fill and chipColor otherwise, and one line keeps every
        // chip a single row tall.
        AppText(
            text = filter.title,
            style = { it.labelMedium },
            color = if (selected) Color.White else chipColor,
            maxLines = 1
        )
    }
}

/** The chips of all filters, in order; a click reports the filter and its index. */
@Composable
fun FilterList(list: List<StatusFilter>, selected: String?, onSelect: (StatusFilter, Int) -> Unit) {
    // A chip counts as selected when its filterId equals selected, so duplicate ids would mark
    // several chips. The index passed to onSelect is the chip's 0-based position in the list.
    list.forEachIndexed { index, filter ->
        FilterItem(filter, filter.filterId == selected, { onSelect(filter, index) })
    }
}

/** The "see more" chip: the label followed by an 18dp arrow in the chip colour. */
@Composable
fun SeeMoreButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .clip(chipShape)
            .border(1.dp, selectedChipColor, chipShape)
            .testTag("status_screen_filter_see_more")
            .debouncedClickable(onClick = onClick)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppText(text = text, style = { it.labelMedium }, color = chipColor, maxLines = 1)
        Icon(Icons.Filled.KeyboardArrowDown, null, Modifier.size(18.dp), chipColor)
    }
}

/**
 * The filter row: at most two lines of chips; when they do not fit, the see-more chip ends the
 * second line and opens the sheet.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun StatusFilterRow(
    filters: List<StatusFilter>,
    selected: String?,
    seeMoreText: String,
    onSelect: (StatusFilter, Int) -> Unit,
    onSeeMore: () -> Unit,
    modifier: Modifier = Modifier
) {
    // maxLines = 2 caps the row. When chips remain after the second line, expandIndicator puts
    // SeeMoreButton at the end of the last shown line; when everything fits, no indicator appears.
    @Suppress("DEPRECATION")
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(spacingSmall),
        verticalArrangement = Arrangement.spacedBy(spacingMedium),
        maxLines = 2,
        overflow = FlowRowOverflow.expandIndicator { SeeMoreButton(seeMoreText, onSeeMore) }
    ) {
        FilterList(filters, selected, onSelect)
    }
}

/** The bottom sheet with every filter chip; only its top corners are rounded. */
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun StatusFilterSheet(
    filters: List<StatusFilter>,
    selected: String?,
    onSelect: (StatusFilter, Int) -> Unit,
    onDismiss: () -> Unit
) {
    // skipPartiallyExpanded opens the sheet straight to full height, with no half-expanded stop.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Only onDismiss closes the sheet here. Picking a chip just calls onSelect and leaves closing
    // the sheet to the caller.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.testTag("status_screen_filter_sheet"),
        sheetState = sheetState,
        shape = RoundedCornerShape(topStart = sheetCornerRadius, topEnd = sheetCornerRadius),
        containerColor = Color.White,
        scrimColor = scrimColor
    ) {
        // The chips scroll when they outgrow the sheet (the first commit's sheet content, app/status/SheetContentLambda.kt).
        Column(
            Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 16.dp)
                .padding(bottom = 24.dp)
        ) {
            // This row has no line cap, so every filter is laid out and the Column's vertical
            // scroll handles any overflow.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(spacingSmall),
                verticalArrangement = Arrangement.spacedBy(spacingMedium)
            ) {
                FilterList(filters, selected, onSelect)
            }
        }
    }
}
