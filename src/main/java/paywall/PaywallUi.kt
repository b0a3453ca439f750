/*
 * Renders a paywall's SKU list with Compose, either as a grid of selectable cards or as a
 * read-only stack of detail cards. drawPaywallWidget reads the items and the shared selection
 * state from LocalSkuSelectionState. When the widget is enabled, it passes selection lambdas to
 * drawSkuRows, which splits the items into rows and draws each one with drawSkuItem; otherwise
 * drawSkuList draws each item with drawSkuDetails. Both card kinds use the color, row-span and
 * image-sizing helpers at the end, and fall back to fixed defaults or ThemeHolder colors when a
 * theme value is null or parseHexColor yields Color.Unspecified. Clicks go to the shared state
 * under the widget's cacheKey, and the selected look is read back from that state on
 * recomposition.
 */
package paywall

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import paywall.model.SkuListTheme as SelectionPolicy
import paywall.model.SkuCardTheme
import paywall.model.SkuLayoutTheme
import paywall.model.SkuListItem
import paywall.model.SkuSelection
import paywall.model.SkuSelectionIndicatorTheme
import app.theme.ThemeHolder
import app.components.SparkleFit
import app.components.RiveResource as RiveAnimation
import app.mandir2.parseHexColor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import image.ImageHeader
import filters.LocalFilterState as LocalSkuSelectionState
import app.navigation2.TextComponent

internal val unitWeight = 1f

/**
 * Makes a title take at least `items` lines of height so that titles of different lengths line up
 * across cards. The Box stacks an invisible text of that many lines under the real content, so the
 * Box's height is the taller of the two. If header is null, nothing is reserved and only the
 * message is drawn.
 */
@Composable
internal fun drawPlaceholder(
    items: Int,
    header: TextComponent?,
    message: @Composable () -> Unit
) {
    // Box children overlap, so the invisible text adds height but never adds width.
    Box(modifier = Modifier.fillMaxWidth()) {
        if (header != null) {
            // Invisible text that reserves the height of the given number of lines
            val text = header.copy(
                text = List(items) { "\u00A0" }.joinToString("\n"),
                maxLines = items
            )
            LabelText(text, modifier = Modifier.alpha(0f))
        }
        message()
    }
}

/**
 * Draws the selection indicator on a card: a rounded square for multiple selection and a circle
 * for single selection, with a check mark only while the card is selected. Each color falls back
 * when the theme is null or the hex string resolves to Color.Unspecified: the fill becomes
 * transparent, the border gray, and the icon onPrimary.
 */
@Composable
internal fun drawLabel(
    theme: SkuSelectionIndicatorTheme?,
    multipleSelection: Boolean,
    selected: Boolean,
    modifier: Modifier
) {
    val indicatorSize = theme?.sizeDp ?: 24f
    val shape = if (multipleSelection) RoundedCornerShape((theme?.cornerRadiusDp ?: 4f).dp) else CircleShape
    val background = parseHexColor(
        if (selected) theme?.selectedBackgroundColor else theme?.unselectedBackgroundColor
    ).takeIf { it != Color.Unspecified } ?: Color.Transparent
    val strokeColor = parseHexColor(
        if (selected) theme?.selectedBorderColor else theme?.unselectedBorderColor
    ).takeIf { it != Color.Unspecified } ?: Color.Gray
    // Only the selected icon color is read, because the icon is drawn only in the selected state.
    val iconColor = parseHexColor(theme?.selectedIconColor).takeIf { it != Color.Unspecified }
        ?: ThemeHolder.current.colors.onPrimary

    // The semantics block exposes the checked state and a Checkbox or RadioButton role, so
    // accessibility services and tests can read the selection without looking at the pixels.
    Box(
        modifier = modifier
            .testTag("paywall_sku_list_selection_indicator")
            .semantics {
                this.selected = selected
                role = if (multipleSelection) Role.Checkbox else Role.RadioButton
            }
            .size(indicatorSize.dp)
            .background(background, shape)
            .border((theme?.borderWidthDp ?: 1.5f).dp, strokeColor, shape),
        contentAlignment = Alignment.Center
    ) {
        if (selected) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                modifier = Modifier.size(indicatorSize.dp),
                tint = iconColor
            )
        }
    }
}

/**
 * Read-only layout used when the widget is disabled. It draws one full-width detail card per item
 * in a single column, spaced by the layout's rowSpacingDp, which defaults to 10 dp. Nothing here
 * is clickable.
 */
@Composable
internal fun SkuSelection.drawSkuList(
    items: List<SkuListItem>,
    modifier: Modifier
) {
    Column(
        modifier = modifier
            .testTag("paywall_sku_list_container")
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(
            (policy()?.layout?.rowSpacingDp ?: 10f).dp
        )
    ) {
        // The test tag carries the item's position in the list, matching the flat indices used by
        // drawSkuRows.
        items.forEachIndexed { index, sku ->
            drawSkuDetails(
                item = sku,
                policy = policy(),
                modifier = Modifier.testTag("paywall_sku_list_item_$index")
            )
        }
    }
}

/**
 * Draws one selectable grid card: the image with the indicator in its top-end corner, a title
 * padded to titleLines lines, and a price row. The card is clipped before the background, border
 * and click ripple are applied, so all three follow the rounded shape. The padding comes last, so
 * it sits inside the clickable area.
 */
@Composable
fun drawSkuItem(
    item: SkuListItem,
    policy: SelectionPolicy?,
    multipleSelection: Boolean,
    selected: Boolean,
    fallbackPrice: TextComponent?,
    titleLines: Int?,
    onClick: () -> Unit,
    modifier: Modifier
) {
    val cardTheme = policy?.card
    val indicatorTheme = policy?.selectionIndicator
    val resolvedMedia = item.media
    val resolvedPricing = item.pricing
    val shape = RoundedCornerShape((cardTheme?.cornerRadiusDp ?: 12f).dp)
    Column(
        modifier = modifier
            .clip(shape)
            .background(resolveTextColor(cardTheme, selected), shape)
            .border((cardTheme?.borderWidthDp ?: 1.5f).dp, resolveBorderColor(cardTheme, selected), shape)
            .clickable(onClick = onClick)
            .padding((cardTheme?.paddingDp ?: 8f).dp)
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            val imageModifier = imageModifier(
                Modifier.testTag("paywall_sku_list_item_image"),
                item,
                true,
                cardTheme?.cornerRadiusDp
            )
            // Rive is used only when the media type is "rive" and a URL exists. Every other case,
            // including a null URL, goes to ImageHeader.
            val imageUrl = item.resolveImageUrl().takeIf { resolvedMedia?.type == "rive" }
            if (imageUrl != null) {
                RiveAnimation(
                    modifier = imageModifier,
                    resource = imageUrl,
                    fit = SparkleFit.FIT_HEIGHT,
                    onError = {}
                )
            } else {
                ImageHeader(
                    url = item.resolveImageUrl(),
                    contentDescription = resolvedMedia?.contentDescription ?: item.contentDescription,
                    modifier = imageModifier,
                    contentScale = ContentScale.Crop
                )
            }
            // The indicator is drawn inside the image Box and aligned to TopEnd, so it overlays
            // the image corner instead of taking up layout space.
            drawLabel(
                indicatorTheme,
                multipleSelection = multipleSelection,
                selected = selected,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding((indicatorTheme?.insetDp ?: 3f).dp)
            )
        }
        Spacer(Modifier.height((cardTheme?.contentSpacingDp ?: 8f).dp))
        // titleLines from the row grid wins. Otherwise the title's own maxLines is clamped by
        // resolveRowSpan.
        val titleLineCount = titleLines ?: resolveRowSpan(item.content?.title)
        drawPlaceholder(titleLineCount, item.content?.title) {
            LabelText(item.content?.title, modifier = Modifier.testTag("paywall_sku_list_item_title"))
        }
        // When this item has no price but another item does, the borrowed price is laid out
        // invisibly. This keeps the card as tall as its priced neighbors. When no item has a
        // price, the row is skipped entirely.
        val price = resolvedPricing?.price ?: fallbackPrice
        if (price != null) {
            Spacer(Modifier.height(2.dp))
            Row(
                // A price borrowed from another item only reserves space
                modifier = if (resolvedPricing?.price == null) Modifier.alpha(0f) else Modifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                LabelText(price, modifier = Modifier.testTag("paywall_sku_list_item_price"))
                // The strike price comes only from this item's own pricing and is never borrowed.
                resolvedPricing?.strikePrice?.let { strikePrice ->
                    Spacer(Modifier.width(4.dp))
                    drawStrikePrice(strikePrice, Modifier.testTag("paywall_sku_list_item_strike_price"))
                }
            }
        }
    }
}

/**
 * Draws one non-interactive card: an optional 86 dp-wide image to the left of a weighted text
 * column with title, subtitle and prices, and the item's timeline below. Colors are always
 * resolved with selected = false.
 */
@Composable
fun drawSkuDetails(
    item: SkuListItem,
    policy: SelectionPolicy?,
    modifier: Modifier
) {
    val cardTheme = policy?.card
    val timelineTheme = policy?.timeline
    val shape = RoundedCornerShape((cardTheme?.cornerRadiusDp ?: 12f).dp)
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape)
            .background(resolveTextColor(cardTheme, false), shape)
            .border((cardTheme?.borderWidthDp ?: 1.5f).dp, resolveBorderColor(cardTheme, false), shape)
            .padding((cardTheme?.paddingDp ?: 8f).dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            val imageUrl = item.resolveImageUrl()
            // With no image URL, the image and its 10 dp gap are both left out, so the text column
            // starts at the card's padding.
            if (imageUrl != null) {
                val imageModifier = imageModifier(
                    Modifier.testTag("paywall_sku_list_item_image"),
                    item,
                    false,
                    cardTheme?.cornerRadiusDp
                )
                if (item.media?.type == "rive") {
                    RiveAnimation(
                        modifier = imageModifier,
                        resource = imageUrl,
                        fit = SparkleFit.FIT_HEIGHT,
                        onError = {}
                    )
                } else {
                    ImageHeader(
                        url = imageUrl,
                        contentDescription = item.media?.contentDescription ?: item.contentDescription,
                        modifier = imageModifier,
                        contentScale = ContentScale.Crop
                    )
                }
                Spacer(Modifier.width(10.dp))
            }
            Column(modifier = Modifier.weight(1f)) {
                LabelText(item.content?.title, modifier = Modifier.testTag("paywall_sku_list_item_title"))
                item.content?.subtitle?.let { subtitle ->
                    Spacer(Modifier.height(2.dp))
                    LabelText(subtitle, modifier = Modifier.testTag("paywall_sku_list_item_subtitle"))
                }
                // The price row appears only if either price is present. A null main price is
                // still passed to LabelText next to a strike price.
                item.pricing?.takeIf { it.price != null || it.strikePrice != null }?.let { pricing ->
                    Spacer(Modifier.height(6.dp))
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        LabelText(pricing.price, modifier = Modifier.testTag("paywall_sku_list_item_price"))
                        pricing.strikePrice?.let { strikePrice ->
                            Spacer(Modifier.width(6.dp))
                            drawStrikePrice(strikePrice, Modifier.testTag("paywall_sku_list_item_strike_price"))
                        }
                    }
                }
            }
        }
        item.timeline?.takeIf { it.isNotEmpty() }?.let { steps ->
            Spacer(Modifier.height(12.dp))
            showTimeline(steps = steps, theme = timelineTheme)
        }
    }
}

/**
 * Entry point. It returns without drawing anything when skus() is null or empty. Otherwise it
 * chooses between the interactive rows and the read-only list based on isEnabled().
 */
@Composable
fun drawPaywallWidget(
    widget: SkuSelection,
    modifier: Modifier
) {
    @Suppress("UNCHECKED_CAST")
    val items = widget.skus() as List<SkuListItem>?
    if (items.isNullOrEmpty()) {
        return
    }
    val state = LocalSkuSelectionState.current
    // All selection reads and writes go through this key, so widgets with the same cacheKey share
    // one selection.
    val key = widget.cacheKey()
    if (widget.isEnabled()) {
        val isSelected: (String) -> Boolean = { state.isSelected(key, it) }
        // The first active id for the key is passed down so that drawSkuRows can prefer that
        // item's timeline.
        val selectedId = state.actives[key]?.firstOrNull()
        // The multiple-selection flag is recomputed on every click from selectionMode(), compared
        // case-insensitively against "MULTIPLE".
        val onSelected: (String) -> Unit = {
            state.onItemClick(key, it, widget.selectionMode().equals("MULTIPLE", ignoreCase = true))
        }

        widget.drawSkuRows(
            items = items,
            isSelected = isSelected,
            selectedItemId = selectedId,
            onItemSelected = onSelected,
            modifier = modifier
        )
    } else {
        widget.drawSkuList(items = items, modifier = modifier)
    }
}

/**
 * Lays the items out in rows of `columns` cards. All cards in a row share one height, and the
 * timeline of the selected item is shown below the grid. Selection state is not held here; it
 * arrives only through isSelected, selectedItemId and onItemSelected.
 */
@Composable
internal fun SkuSelection.drawSkuRows(
    items: List<SkuListItem>,
    isSelected: (String) -> Boolean,
    selectedItemId: String?,
    onItemSelected: (String) -> Unit,
    modifier: Modifier
) {
    // Stands in for a missing price so that all cards keep the same height
    val fallbackPrice = remember(items) { items.firstNotNullOfOrNull { it.pricing?.price } }
    // With no layout theme, a default SkuLayoutTheme supplies the columns and the spacings.
    val rowTheme = policy()?.layout ?: SkuLayoutTheme()
    // The column count is clamped to at least 1, so chunked below never receives 0.
    val columns = rowTheme.columns.coerceAtLeast(1)
    // The tallest title span across all items sets the reserved title lines for every card. For
    // example, spans of 1, 3 and 2 give 3 lines everywhere. It falls back to 1 only for an empty
    // list.
    val titleLines = remember(items) {
        items.maxOfOrNull { resolveRowSpan(it.content?.title) } ?: 1
    }
    // For example, 5 items with 3 columns give rows of 3 and 2 items.
    val rows = items.chunked(columns)

    Column(
        modifier = modifier
            .testTag("paywall_sku_list_container")
            .fillMaxWidth()
    ) {
        rows.forEachIndexed { rowIndex, row ->
            if (rowIndex > 0) {
                Spacer(Modifier.height(rowTheme.rowSpacingDp.dp))
            }
            Row(
                modifier = Modifier
                    .testTag("paywall_sku_list_row")
                    .fillMaxWidth()
                    .height(IntrinsicSize.Max),
                horizontalArrangement = Arrangement.spacedBy(rowTheme.itemSpacingDp.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Centers a row that has fewer items than columns
                val sidePadding = (columns - row.size) / 2f
                if (sidePadding > 0f) {
                    // For a row of 2 in a 3-column grid, sidePadding is (3 - 2) / 2 = 0.5. The two
                    // 0.5-weight spacers plus the cards' weights of 1 total 3, so each card keeps
                    // a full column's width and the pair is centered.
                    Spacer(Modifier.weight(sidePadding))
                }
                row.forEachIndexed { columnIndex, item ->
                    val multiple = selectionMode().equals("MULTIPLE", ignoreCase = true)
                    // The test tag index is rowIndex * columns + columnIndex. With 3 columns, the
                    // first card of the second row is index 3, the same as its position in items.
                    drawSkuItem(
                        item = item,
                        policy = policy(),
                        multipleSelection = multiple,
                        selected = isSelected(item.id),
                        fallbackPrice = fallbackPrice,
                        titleLines = titleLines,
                        onClick = { onItemSelected(item.id) },
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxHeight()
                            .testTag("paywall_sku_list_item_${rowIndex * columns + columnIndex}")
                    )
                }
                if (sidePadding > 0f) {
                    Spacer(Modifier.weight(sidePadding))
                }
            }
        }
        // Timeline of the remembered selection, else of the first selected item that has one
        val selectedItem = if (selectedItemId != null) items.firstOrNull { it.id == selectedItemId } else null
        // A selected item with an empty or null timeline falls through to the first other selected
        // item that has one. If there is none, no timeline is drawn.
        val timeline = selectedItem?.timeline?.takeIf { it.isNotEmpty() }
            ?: items.firstOrNull { isSelected(it.id) && !it.timeline.isNullOrEmpty() }?.timeline
        if (!timeline.isNullOrEmpty()) {
            Spacer(Modifier.height(rowTheme.timelineSpacingDp.dp))
            showTimeline(steps = timeline, theme = policy()?.timeline)
        }
    }
}

/**
 * Draws the text and then a 1 dp line across its vertical middle, so the line sits on top of the
 * glyphs. The line uses the text's own color, or onSurface when that color resolves to
 * Color.Unspecified.
 */
@Composable
fun drawStrikePrice(strikePrice: TextComponent, modifier: Modifier) {
    val colorPrice = parseHexColor(strikePrice.color).takeIf { it != Color.Unspecified }
        ?: ThemeHolder.current.colors.onSurface
    LabelText(
        strikePrice,
        modifier = modifier.drawWithContent {
            drawContent()
            drawLine(
                color = colorPrice,
                start = Offset(0f, size.height / 2f),
                end = Offset(size.width, size.height / 2f),
                strokeWidth = 1.dp.toPx()
            )
        }
    )
}

@Composable
internal fun resolveTextColor(theme: SkuCardTheme?, selected: Boolean): Color {
    val hex = if (selected) theme?.backgroundColorSelected else theme?.backgroundColorDefault
    return parseHexColor(hex).takeIf { it != Color.Unspecified } ?: ThemeHolder.current.colors.primary
}

/**
 * A missing or Unspecified border color becomes transparent, so the border width still applies but
 * nothing visible is drawn.
 */
internal fun resolveBorderColor(theme: SkuCardTheme?, selected: Boolean): Color {
    val hex = if (selected) theme?.borderColorSelected else theme?.borderColorDefault
    return parseHexColor(hex).takeIf { it != Color.Unspecified } ?: Color.Transparent
}

/**
 * Returns the title's maxLines when it is between 1 and 4, and 2 otherwise. For example, null
 * gives 2, 3 gives 3, and 6 gives 2.
 */
internal fun resolveRowSpan(component: TextComponent?): Int {
    return component?.maxLines
        ?.takeIf { it in 1..4 }
        ?: 2
}

/**
 * Sizes and clips an item's image. With fill set, it spans the full width; otherwise it is a fixed
 * 86 dp wide. Either way, the height follows the media's aspect ratio.
 */
fun imageModifier(
    modifier: Modifier,
    item: SkuListItem,
    fill: Boolean,
    cornerRadius: Float?
): Modifier {
    val media = item.media
    val width = media?.width?.toFloat()?.takeIf { it > 0f }
    val height = media?.height?.toFloat()?.takeIf { it > 0f }
    // A 300 by 200 media gives 1.5. A missing or non-positive dimension falls back to a square.
    val aspectRatio = if (width != null && height != null && width > 0f && height > 0f) width / height else 1f
    // The media's own corner radius wins over the card's
    val mediaCornerRadius = (media?.cornerRadius?.toFloat()?.takeIf { it > 0f } ?: 0f).takeIf { it > 0f }
    // A positive media corner radius wins, then the card's radius, and then 0 dp, which means no
    // rounding.
    val radius = mediaCornerRadius ?: cornerRadius ?: 0f
    val sized = if (fill) {
        modifier.fillMaxWidth().aspectRatio(aspectRatio)
    } else {
        modifier.width(86.dp).aspectRatio(aspectRatio)
    }
    // The clip is applied after sizing, so the corners are cut at the image's final bounds.
    return sized.clip(RoundedCornerShape(radius.dp))
}
