/*
 * Renders an order-details section: ChipSelector, the only public function here, picks one order
 * entry, shows a horizontally scrolling chip row when there is more than one order, and then lays
 * out that entry's SKU rows, key/value rows and optional bill breakdown. The caller owns the
 * selected id. A chip click only sends the chip item and its index through the ActionCallback, so
 * the highlight moves only after the caller recomposes with a new selectedId. Each repeated row
 * gets a test tag with its index appended.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import chipactions.ActionCallback
import clicks.applyDebouncedClick
import colors.parseHexColor
import images.NetworkImage
import live.model.BillDetailsData
import live.model.BillItemData
import live.model.DividerData
import live.model.OrderChipItemData
import live.model.OrderChipsData
import live.model.OrderDetailsData
import live.model.OrderEntryData
import live.model.OrderSkuData
import ui.layout.ComposeLayouts
import richtext.PlainText
import text.StyledText

/**
 * Fixed sizes for SKU thumbnails and order chips; spacing between sections comes from
 * ComposeLayouts instead.
 */
private val SkuImageSize = 48.dp
private val SkuImageCornerRadius = 10.dp
private val ChipHeight = 32.dp
private val ChipHorizontalPadding = 12.dp

@Composable
private fun BillDetails(data: BillDetailsData, divider: DividerData) {
    StyledText(
        text = data.title,
        modifier = Modifier.testTag("live_bill_details_title")
    )
    Spacer(Modifier.height(ComposeLayouts.tinySpacing))
    // The spacer goes only before the second and later items, so n items get n-1 gaps, plus the
    // one under the title.
    data.items.forEachIndexed { i, item ->
        if (i > 0) Spacer(Modifier.height(ComposeLayouts.tinySpacing))
        BillItem(item, i)
    }
    // The divider and the total row appear together, and only when a total is present.
    data.total?.let { total ->
        ComposeLayouts.DividerSpacer(divider)
        ComposeLayouts.ToggleRow(
            key = total.label,
            value = total.amount,
            modifier = Modifier.testTag("live_order_details_bill_total")
        )
    }
}

@Composable
private fun BillItem(item: BillItemData, index: Int) {
    // Copied into a local so that the null check below lets the compiler treat it as non-null
    // inside the branch.
    val originalAmount = item.originalAmount
    Row(
        modifier = Modifier.fillMaxWidth().testTag("live_order_details_bill_item_$index"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        StyledText(text = item.name, modifier = Modifier.weight(1f))
        Spacer(Modifier.width(ComposeLayouts.tinySpacing))
        Row(horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.CenterVertically) {
            // The original amount is shown struck through next to the discounted one
            if (item.discounted && originalAmount != null) {
                PlainText(
                    text = originalAmount.label,
                    onTextLayout = remember { {} },
                    color = parseHexColor(originalAmount.color),
                    textDecoration = TextDecoration.LineThrough
                )
                Spacer(Modifier.width(6.dp))
            }
            StyledText(text = item.amount)
        }
    }
}

@Composable
private fun OrderChip(
    chip: OrderChipItemData, 
    chipsData: OrderChipsData?, 
    selected: Boolean,
    index: Int,
    onClick: () -> Unit
) {
    // With an Int argument RoundedCornerShape takes a percentage of the shorter side. The fallback
    // of 20 on a 32dp-high chip gives corners of about 6.4dp.
    val shape = RoundedCornerShape(chipsData?.cornerRadius ?: 20)
    val bg = if (selected) chipsData?.selectedBgColor else chipsData?.unselectedBgColor
    // When no background color is configured for the current state, Color.Unspecified is passed
    // instead of parsing a hex string.
    val bgColor = if (bg != null) parseHexColor(bg) else Color.Unspecified
    val border = if (selected) chipsData?.selectedBorderColor else chipsData?.unselectedBorderColor
    // A 1dp border is added only when a border color exists for the current state; otherwise the
    // plain Modifier adds nothing.
    val borderModifier = if (border == null) Modifier else Modifier.border(1.dp, parseHexColor(border), shape)
    val interactionSource = remember { MutableInteractionSource() }
    // The wrapper returned by applyDebouncedClick is what gets attached to clickable, not the raw
    // onClick.
    val debouncedClick = applyDebouncedClick(onClick = onClick)
    val text = if (selected) chipsData?.selectedTextColor else chipsData?.unselectedTextColor
    // A configured text color replaces the label's own color through copy. A null label stays null
    // either way.
    val label = if (text != null) chip.label?.copy(color = text) ?: chip.label else chip.label
    
    Row(
        modifier = Modifier
            .height(ChipHeight)
            .clip(shape)
            .background(bgColor, shape)
            .then(borderModifier)
            .clickable(interactionSource = interactionSource, indication = null, onClick = debouncedClick)
            .padding(horizontal = ChipHorizontalPadding)
            .testTag("live_order_details_chip_$index"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        StyledText(text = label)
    }
}

@Composable
private fun ChipRow(
    chipsData: OrderChipsData?, 
    orders: List<OrderEntryData>, 
    selectedId: String,
    onChipClick: ActionCallback
) {
    // Configured chip items win when the list is non-empty. Otherwise each order gets one chip
    // built from its id alone; for example, 3 orders with no chip items give 3 chips.
    val items = chipsData?.items?.takeIf { it.isNotEmpty() } ?: orders.map { OrderChipItemData(id = it.id) }
    Row(
        modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(ComposeLayouts.tinySpacing)
    ) {
        items.forEachIndexed { i, item ->
            OrderChip(
                item,
                chipsData,
                item.id == selectedId,
                i,
                onClick = remember(onChipClick, item, i) { { onChipClick(item, i) } }
            )
        }
    }
}

@Composable
fun ChipSelector(
    data: OrderDetailsData?, 
    selectedId: String?,
    onChipClick: ActionCallback
) {
    val orders = data?.orders
    // Nothing at all is emitted, not even the top spacer, when the data or its order list is null
    // or empty.
    if (data == null || orders.isNullOrEmpty()) return
    
    // A null or unmatched selectedId falls back to the last order. With orders a, b, c and
    // selectedId null, c's details are shown and c is passed on as the selected id.
    val selected = orders.find { it.id == selectedId } ?: orders.last()
    Spacer(Modifier.height(8.dp))
    // With a single order the chip row and its trailing spacer are skipped, and the details follow
    // the top spacer directly.
    if (orders.size > 1) {
        ChipRow(data.chips, data.orders, selected.id, onChipClick)
        Spacer(Modifier.height(ComposeLayouts.largeSpacing))
    }
    ItemDetails(selected, data.divider)
}

@Composable
private fun ItemDetails(entry: OrderEntryData, divider: DividerData) {
    entry.skus.forEachIndexed { i, sku ->
        if (i > 0) Spacer(Modifier.height(ComposeLayouts.tinySpacing))
        SkuRow(sku, i)
    }
    // The divider after the SKUs is drawn only if at least one SKU row was drawn.
    if (entry.skus.isNotEmpty()) ComposeLayouts.DividerSpacer(divider)
    entry.rows.forEachIndexed { i, row ->
        if (i > 0) Spacer(Modifier.height(ComposeLayouts.tinySpacing))
        ComposeLayouts.ToggleRow(
            key = row.key,
            value = row.value,
            modifier = Modifier.testTag("live_order_details_info_row_$i")
        )
    }
    // The bill section gets its own leading divider; BillDetails may add a second one before the
    // total.
    entry.billDetails?.let {
        ComposeLayouts.DividerSpacer(divider)
        BillDetails(it, divider)
    }
}

@Composable
private fun SkuRow(sku: OrderSkuData, index: Int) {
    Row(
        modifier = Modifier.testTag("live_order_details_sku_row_$index"),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A blank URL drops both the image and its spacer, so the text starts at the row's edge.
        if (sku.imageUrl.isNotBlank()) {
            NetworkImage(
                model = sku.imageUrl,
                contentDescription = null,
                modifier = Modifier.size(SkuImageSize).clip(RoundedCornerShape(SkuImageCornerRadius)),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.width(ComposeLayouts.tinySpacing))
        }
        // Weight 1f gives the text column whatever width the thumbnail leaves.
        Column(modifier = Modifier.weight(1f)) {
            StyledText(text = sku.name)
            Spacer(Modifier.height(2.dp))
            StyledText(text = sku.subtitle)
        }
    }
}
