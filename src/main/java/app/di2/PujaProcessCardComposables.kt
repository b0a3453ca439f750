/*
 * Renders a card of process steps: an optional section header, then one row per item with an icon
 * box, a title and an optional description, then the first footer line if it is not blank. Each
 * row writes its vertical centre into a snapshot state map once it is laid out. The item column's
 * drawBehind reads that map and draws a vertical connector line through the icon centres, from the
 * topmost centre to the bottom-most. Because the map is snapshot state, those layout writes
 * invalidate the drawing, so the line follows the rows after each layout. Text styles come from
 * PujaCardGetter slots 24, 25 and 26.
 */
package app.di2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import image.ImageContent
import puja.components.SectionHeaderTitle
import puja.components.ThemedText
import puja.payload.PujaProcessPayload
import puja.payload.WhatsIncludedItemPayload
import ui.colors.PrimaryTextColor
import ui.colors.SecondaryTextColor
import app.theme.LocalAppTheme
import util.parseColor

/**
 * Sizes both the icon box and the image inside it; half of it gives the connector's x position, so
 * the line runs through the icon centres.
 */
val iconSize: Dp = 32.dp
/**
 * Gap between item rows; the connector crosses these gaps because it spans from the first centre
 * to the last.
 */
val verticalSpacing: Dp = 24.dp
/**
 * Gap between the icon box and the text column in each row.
 */
val horizontalPadding: Dp = 12.dp

/**
 * The caller's modifier comes first in the chain, so the card's test tag and padding are applied
 * inside whatever sizing the caller sets.
 */
@Composable
internal fun PujaProcessCard(
    payload: PujaProcessPayload,
    modifier: Modifier,
) {
    // Each side of the inset is optional on its own; a missing side falls back to 16dp
    // horizontally or 24dp vertically, so an inset with only top = 8 gives padding 16, 8, 16, 24.
    val inset = payload.inset
    // Read during composition and captured by the drawBehind lambda below.
    val lineColor = LocalAppTheme.current.colors.divider
    // Vertical center of each item row, keyed by item index
    val itemCenters = remember { mutableStateMapOf<Int, Float>() }
    // Kept for converting dp to pixels inside the draw lambda, which runs outside composition.
    val density = LocalDensity.current
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        modifier =
            modifier
                .fillMaxWidth()
                .testTag("puja_l2_puja_process_card")
                .padding(
                    start = inset?.start?.dp ?: 16.dp,
                    top = inset?.top?.dp ?: 24.dp,
                    end = inset?.end?.dp ?: 16.dp,
                    bottom = inset?.bottom?.dp ?: 24.dp,
                ),
    ) {
        // The header is shown only when sectionHeader is present; a missing title yields empty
        // text, and the colour falls back to a fixed default when parsing gives nothing.
        val sectionHeader = payload.sectionHeader
        if (sectionHeader != null) {
            val text = sectionHeader.title?.text ?: ""
            SectionHeaderTitle(
                text,
                parseColor(sectionHeader.color, Color(0xFFF75E22)),
            )
        }
        Box(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(verticalSpacing),
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .drawBehind {
                            // Line joining the item icons from the first row to the last
                            val centers = itemCenters.filterKeys { it < payload.items.size }.values
                            val first = centers.minOrNull()
                            // Min and max over the current items' centres, so the map's order does not matter;
                            // with one item first equals last and no line is drawn.
                            val last = centers.maxOrNull()
                            if (first != null && last != null && last > first) {
                                // The icon box sits at the start of each row and the rows fill the
                                // column's width, so half the icon size is the icon's horizontal
                                // centre; with 32dp at density 2 this is x = 32px.
                                val x = with(density) { iconSize.toPx() } / 2f
                                drawLine(
                                    color = lineColor,
                                    start = Offset(x, first),
                                    end = Offset(x, last),
                                    strokeWidth = with(density) { 1.dp.toPx() },
                                )
                            }
                        },
            ) {
                // Entries are keyed by index; if the item list shrinks, centres for removed
                // indices stay in the map but are skipped when the line is drawn.
                for ((idx: Int, item: WhatsIncludedItemPayload) in payload.items.withIndex()) {
                    // positionInParent is measured against this item column, the same space
                    // drawBehind draws in; a row at y = 100 with height 40 stores a centre of 120.
                    // On the first frame the map can still be empty, in which case no line is
                    // drawn.
                    Row(
                        modifier =
                            Modifier
                                .fillMaxWidth()
                                .onGloballyPositioned { coordinates ->
                                    itemCenters[idx] =
                                        coordinates.positionInParent().y + coordinates.size.height / 2f
                                },
                        horizontalArrangement = Arrangement.spacedBy(horizontalPadding),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The box keeps its fixed size even without an icon, so text stays aligned
                        // and the connector still passes where the icon would be.
                        Box(
                            modifier = Modifier.size(iconSize),
                            contentAlignment = Alignment.Center,
                        ) {
                            // With no URL the box stays empty.
                            val iconUrl = item.icon?.url
                            if (iconUrl != null) {
                                ImageContent(
                                    iconUrl,
                                    null,
                                    Modifier
                                        .size(iconSize)
                                        .testTag("puja_sdui_l2_puja_process_card_icon_image"),
                                    ContentScale.Fit,
                                )
                            }
                        }
                        Column(
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                            modifier = Modifier.weight(1.0f),
                        ) {
                            // A missing title still renders as empty text, so the row keeps its
                            // title line.
                            val title = item.title
                            val itemTitle = title?.text ?: ""
                            // remember with no keys keeps the same getter instance across
                            // recompositions.
                            ThemedText(
                                text = itemTitle,
                                style = remember { PujaCardGetter(24) },
                                testTag = "puja_sdui_l2_puja_process_card_item_title",
                                color = parseColor(title?.color, PrimaryTextColor),
                            )
                            // Missing or blank descriptions are dropped, so no empty text node or
                            // extra 4dp gap is added under the title.
                            val description =
                                item.description?.text?.takeUnless {
                                    it.isBlank()
                                }
                            if (description != null) {
                                ThemedText(
                                    text = description,
                                    style = remember { PujaCardGetter(25) },
                                    testTag = "puja_sdui_l2_puja_process_card_item_description",
                                    color = SecondaryTextColor,
                                )
                            }
                        }
                    }
                }
            }
        }

        val footer = payload.footer
        // Only the first footer line is used; a missing footer, an empty line list or blank text
        // shows nothing.
        val firstFooterText =
            footer
                ?.lines
                ?.firstOrNull()
                ?.text
                ?.takeUnless { it.isBlank() }
        if (firstFooterText != null) {
            ThemedText(
                text = firstFooterText,
                style = remember { PujaCardGetter(26) },
                testTag = "puja_sdui_l2_puja_process_card_footer_text",
                color = SecondaryTextColor,
            )
        }
    }
}
