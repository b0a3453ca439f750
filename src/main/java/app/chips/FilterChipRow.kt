/*
 * Draws a horizontally scrolling row of filter chips, one per item, with each chip whose id equals
 * selectedId drawn with a primary-coloured label and border on a surface-variant fill. The caller
 * holds the selection: a tap only reports the chip's id through onSelect, and the highlight moves
 * only when the caller passes a new selectedId.
 */
package app.chips

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.theme.LocalAppTheme
import app.widgets.TagListPayload
import text.AppText

/**
 * The Teltaza deity filter's chips (FilterWidget's renderer): one chip a filter, labelled with its
 * label, the [selectedId] one marked; a tap hands the chip's id to [onSelect].
 */
@Composable
fun FilterChipRow(
    items: List<TagListPayload>,
    selectedId: String?,
    modifier: Modifier = Modifier,
    onSelect: (String) -> Unit,
) {
    // The theme colours are read once per composition and shared by every chip's label, fill and
    // border.
    val colors = LocalAppTheme.current.colors
    LazyRow(
        modifier = modifier.fillMaxWidth().testTag("teltaza_widgets_filter"),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // A null selectedId marks no chip, and items that share an id are all marked together.
        // Test tags use the list index, so a chip's tag changes if the items are reordered.
        itemsIndexed(items) { index, item ->
            val selected = item.id == selectedId
            // The clip comes before the background and border so both follow the 16 dp rounded
            // shape. Padding comes after clickable, so the whole chip, padding included, takes the
            // tap.
            AppText(
                text = item.label,
                style = { it.bodySmall },
                color = if (selected) colors.primary else colors.onSurface,
                modifier = Modifier
                    .clip(RoundedCornerShape(16.dp))
                    .background(if (selected) colors.surfaceVariant else colors.surface)
                    .border(1.dp, if (selected) colors.primary else colors.outline, RoundedCornerShape(16.dp))
                    .clickable { onSelect(item.id) }
                    .padding(horizontal = 12.dp, vertical = 6.dp)
                    .testTag("teltaza_widgets_filter_chip_$index"),
            )
        }
    }
}
