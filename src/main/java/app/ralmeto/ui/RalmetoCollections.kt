/*
 * Renders a home-screen collection section. CollectionList draws an optional header and then lays
 * out the payload's items in one of two ways: as vertical rows packed by layout weight, or as a
 * horizontally scrolling lane. Each item is drawn by CollectionItemCard, and both paths give each
 * card a 1-based index that is passed back, with the item, through the click and long-click
 * callbacks. CollectionItemCard reads its colors, border, media, title and tag from the item and
 * falls back to fixed defaults for any missing value. It takes its size from the caller's weighted
 * modifier in vertical mode, or from CardWidth and CardHeight in horizontal mode.
 */
package app.ralmeto.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.colors.parseHexColor
import app.colors.resolveColor
import app.colors.resolveColorWithAlpha
import app.components.clickableItem
import app.image.RemoteImage
import app.ralmeto.model.HomeCollectionItem
import app.ralmeto.model.HomeCollectionPayload
import text.StyledText
import app.theme.SectionTitleColor
import java.util.Locale

// Default card size
private val CardWidth = 156f
/**
 * Both values are in dp. Horizontal cards always use both, while vertical cards use only the
 * height, and only when the item has no layout height.
 */
private val CardHeight = 97.5f

/**
 * Draws one collection item as a rounded, bordered card with an optional bottom-end image, a title
 * and a pill-shaped tag. The index is used only as an effect key, and the caller's modifier is
 * applied only when isVertical is true.
 */
@Composable
internal fun CollectionItemCard(
    item: HomeCollectionItem,
    index: Int,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    isVertical: Boolean = false,
    modifier: Modifier = Modifier,
) {
    val layout = item.layout
    val title = item.title
    val tag = item.tag
    val border = item.border

    // ── Container background ────────────────────────────────
    resolveColor(Color(0xFFF6F5FF), item.background)
    // Entries that parseHexColor turns into null are dropped, so the count of usable colors, not
    // the raw list size, picks gradient versus solid fill.
    val gradientColors: List<Color> =
        item.background?.colors?.mapNotNull { parseHexColor(it) } ?: emptyList()

    // ── Border color ────────────────────────────────────────
    val borderColor: Color =
        if (border?.color != null) resolveColor(Color(0xFFCEC7FF), border.color) else Color(0xFFCEC7FF)

    // ── Border radius — default 12dp ────────────────────────
    val cornerRadius: Float = border?.radius ?: 12f
    // The same shape feeds both clip and border so they curve identically. The image box reuses
    // cornerRadius for its own bottom-end corner.
    val shape = RoundedCornerShape(cornerRadius.dp)

    // Background: gradient if at least two colors, solid otherwise
    val backgroundModifier = if (gradientColors.size >= 2) {
        // Brush.linearGradient with no offsets runs diagonally from the top-left to the
        // bottom-right of the drawn rect.
        Modifier.drawBehind { drawRect(Brush.linearGradient(gradientColors)) }
    } else {
        // Exactly one parsed color gives a solid fill, and none gives a transparent one.
        Modifier.background(gradientColors.firstOrNull() ?: Color.Transparent)
    }

    // ── Size — vertical: configured or default height; horizontal: fixed ──
    val sizeModifier = if (isVertical) {
        // The width here comes from the weight modifier that CollectionList passes in. Only the
        // height is decided on this line: layout.height if present, otherwise CardHeight.
        val height = layout?.height
        if (height != null) modifier.height(height.dp) else modifier.height(CardHeight.dp)
    } else {
        // Horizontal cards ignore both the caller's modifier and layout.height, so every lane card
        // is 156 by 97.5 dp.
        Modifier.width(CardWidth.dp).height(CardHeight.dp)
    }

    // Reported whenever the card's position or content changes
    LaunchedEffect(index, title?.text, item.action?.data?.value) {
        // The effect runs once on first composition and again whenever the index, the title text
        // or the action value changes. In CollectionList, the callback it invokes is
        // onItemLongClick(item, index).
        onLongClick()
    }

    // Clip comes before border, background and click handling in the chain, so the fill, the
    // ripple and the image are all cut to the rounded shape.
    Box(
        modifier = sizeModifier
            .testTag("ralmeto_home_collection_item")
            .clip(shape)
            .border(1.dp, borderColor, shape)
            .then(backgroundModifier)
            .clickableItem(onClick = { onClick() }),
        contentAlignment = Alignment.TopStart,
    ) {
        Box(modifier = Modifier.matchParentSize()) {
            // mediaOverride takes precedence over media whenever it is non-null.
            val media = item.mediaOverride ?: item.media
            val position = media?.position
            // Three spellings are accepted, compared case-insensitively. A missing position counts
            // as not bottom-right.
            val isBottomRight = position != null && (
                position.equals("bottom_right", ignoreCase = true) ||
                    position.equals("bottom-right", ignoreCase = true) ||
                    position.equals("bottomRight", ignoreCase = true)
                )
            // The comparison uses exact equality, so a weight of 1.0 gives the image half the card
            // width. A weight of 0.5 or a missing weight gives 0.38, which is about 59 dp on a 156
            // dp lane card.
            val imageWidthFraction = if (layout?.weight == 1.0f) 0.5f else 0.38f

            // ── Image anchored to the bottom-right corner ───────
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .fillMaxHeight(0.85f)
                    .fillMaxWidth(imageWidthFraction)
                    .clip(RoundedCornerShape(bottomEnd = cornerRadius.dp)),
                contentAlignment = Alignment.BottomEnd,
            ) {
                // A blank or missing URL leaves the image box empty rather than loading anything.
                val imageUrl = media?.url?.takeUnless { it.isBlank() }
                if (imageUrl != null) {
                    // For bottom-right media the image is pushed 25 dp down, and the parent box's
                    // clip hides the part that falls below its bottom edge.
                    RemoteImage(
                        model = imageUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxSize()
                            .offset(y = if (isBottomRight) 25.dp else 0.dp)
                            .testTag("ralmeto_collection_item_card_image"),
                        contentScale = ContentScale.Crop,
                    )
                }
            }

            // ── Title and tag ───────────────────────────────────
            Column(
                modifier = Modifier.fillMaxHeight().fillMaxWidth(0.7f).padding(12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // This column comes after the image box inside the same Box, so the text is drawn
                // on top of the image where they overlap. Titles are cut to two lines with an
                // ellipsis.
                val titleText = title?.text?.takeUnless { it.isBlank() }
                if (titleText != null) {
                    StyledText(
                        titleText,
                        style = { it.copy(fontWeight = FontWeight.SemiBold) },
                        modifier = Modifier.testTag("ralmeto_collection_item_card_title"),
                        color = resolveColor(Color.White, title?.color),
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                    )
                }

                // The 4 dp gap is kept even when there is no title, so the tag never sits flush at
                // the top padding.
                Spacer(Modifier.height(4.dp))

                val tagText = tag?.label?.text?.takeUnless { it.isBlank() }
                // The tag row appears only when the label text is non-blank, so a tag with only an
                // icon is not shown.
                if (tag != null && tagText != null) {
                    val tagBackground = tag.background
                    // The fallback white takes the tag background's alpha when one is given. For
                    // example, with no alpha the fallback is white at 40% opacity.
                    val tagBackgroundColor = resolveColorWithAlpha(
                        Color.White.copy(alpha = tagBackground?.alpha ?: 0.4f),
                        tagBackground,
                    )
                    Row(
                        modifier = Modifier
                            .clip(RoundedCornerShape(50.dp))
                            .background(tagBackgroundColor)
                            .padding(start = 8.dp, top = 2.dp, bottom = 2.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        StyledText(
                            tagText,
                            style = { it.copy(fontWeight = FontWeight.Medium) },
                            modifier = Modifier.testTag("ralmeto_collection_item_card_tag_text"),
                            color = resolveColor(Color.White, tag.label?.color),
                        )

                        // The icon size in dp defaults to 24 and applies to both the chevron and
                        // the remote icon.
                        val iconSize = tag.trailing?.icon?.size ?: 24
                        // The name match is exact and case-sensitive. The chevron's tint falls
                        // back to the label color, which itself falls back to white.
                        if (tag.trailing?.icon?.name == "ic_chevron_right") {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(iconSize.dp)
                                    .testTag("ralmeto_collection_item_card_ic_chevron_right"),
                                tint = resolveColor(
                                    resolveColor(Color.White, tag.label?.color),
                                    tag.trailing?.icon?.tint,
                                ),
                            )
                        } else {
                            val iconUrl = tag.trailing?.icon?.url
                            // This branch is reached only when the icon name is not the chevron.
                            // It needs a non-blank URL to show a remote icon.
                            if (iconUrl != null && !iconUrl.isBlank()) {
                                RemoteImage(
                                    model = iconUrl,
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(iconSize.dp)
                                        .testTag("ralmeto_collection_item_card_image_2"),
                                )
                            } else {
                                StyledText(
                                    "",
                                    style = { it.copy(fontWeight = FontWeight.Medium) },
                                    modifier = Modifier.testTag("ralmeto_collection_item_card_text"),
                                    color = resolveColor(Color.White, tag.label?.color),
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

// ═══════════════════════════════════════════════════════════
//  COLLECTIONS LIST — Vertical (row-packed) & Horizontal Swimlane
// ═══════════════════════════════════════════════════════════

@Composable
internal fun CollectionList(
    payload: HomeCollectionPayload,
    onItemClick: (HomeCollectionItem, Int) -> Unit,
    onItemLongClick: (HomeCollectionItem, Int) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Picks a layout from payload.orientation and wires each card's callbacks to the item together
    // with its 1-based index. Padding defaults, in dp, are 16 horizontal, 8 top and 8 bottom.
    val spacing = payload.spacing
    val items = payload.items
    val horizontalPadding = spacing?.horizontal ?: 16f
    val topPadding = spacing?.top ?: 8f
    val bottomPadding = spacing?.bottom ?: 8f

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // ── Section header ──────────────────────────────────
        val header = payload.header?.title ?: payload.title
        // A header title takes precedence over the payload's own title. The font size defaults to
        // 20 sp.
        val headerFontSize = (header?.fontSize ?: 20).sp
        // Lowercasing with Locale.ROOT keeps the match the same on every device locale. A null or
        // unrecognised weight falls through to Bold.
        val headerFontWeight = when (header?.fontWeight?.lowercase(Locale.ROOT)) {
            "medium" -> FontWeight.Medium
            "normal", "regular" -> FontWeight.Normal
            "semi-bold", "semi_bold", "semibold" -> FontWeight.SemiBold
            "bold" -> FontWeight.Bold
            else -> FontWeight.Bold
        }

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.Top,
        ) {
            val headerText = header?.text?.takeUnless { it.isBlank() }
            // The header row is emitted even when empty, but the text appears only when it is
            // non-blank. Its padding has no bottom component.
            if (header != null && headerText != null) {
                StyledText(
                    headerText,
                    style = { it.copy(fontSize = headerFontSize, fontWeight = headerFontWeight) },
                    modifier = Modifier
                        .padding(start = horizontalPadding.dp, top = topPadding.dp, end = horizontalPadding.dp)
                        .testTag("ralmeto_home_collection_card_title"),
                    color = resolveColor(SectionTitleColor, header.color),
                )
            }
        }
        Spacer(Modifier.height(8.dp))

        // The comparison ignores case. Any value other than "vertical" gives the horizontal lane.
        if (payload.orientation.equals("vertical", ignoreCase = true)) {
            // ── Build rows for row-packing ──────────────────────
            //     Group items into rows where each row's total weight ≤ 1.0.
            //     Items without explicit weight default to 1.0.
            val itemRows = mutableListOf<List<HomeCollectionItem>>()
            // Packing walks the items once. Weights 0.5, 0.5, 0.6, 0.6 and a missing weight give
            // rows [0.5, 0.5], [0.6], [0.6] and [1.0]: the second 0.6 would bring the sum to 1.2,
            // and the missing weight counts as 1.
            var current = mutableListOf<HomeCollectionItem>()
            var rowSum = 0f

            for (item in items) {
                val w = item.layout?.weight?.coerceIn(0.1f, 1f) ?: 1f
                // The 1.01 limit lets sums such as 0.4 + 0.3 + 0.3 stay in one row however the
                // float addition rounds. The non-empty check means a single item always starts a
                // row.
                if (rowSum + w > 1.01f && current.isNotEmpty()) {
                    itemRows.add(current.toList())
                    current = mutableListOf()
                    rowSum = 0f
                }
                current.add(item)
                rowSum += w
                // A row closes as soon as its sum reaches about 1, so the next item starts fresh
                // instead of being tested against a full row.
                if (rowSum >= 0.99f) {
                    itemRows.add(current.toList())
                    current = mutableListOf()
                    rowSum = 0f
                }
            }
            // A trailing partial row, such as a single 0.5 item, is still emitted.
            if (current.isNotEmpty()) {
                itemRows.add(current.toList())
            }

            // ── Vertical: row-packing with proportional widths ────
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = horizontalPadding.dp)
                    .padding(bottom = bottomPadding.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                for (row in itemRows) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        for (item in row) {
                            // Compose splits the row's width among weighted children in proportion
                            // to their weights. So 0.3 and 0.3 get equal halves, and a lone 0.5
                            // item fills the whole row.
                            val w = item.layout?.weight?.coerceIn(0.1f, 1f) ?: 1f
                            // The index comes from a linear search, so items that are equal to
                            // each other all receive the position of the first one. Adding 1 makes
                            // it 1-based, matching the lane path.
                            val index = items.indexOf(item) + 1

                            CollectionItemCard(
                                item = item,
                                index = index,
                                onClick = { onItemClick(item, index) },
                                onLongClick = { onItemLongClick(item, index) },
                                isVertical = true,
                                modifier = Modifier.weight(w),
                            )
                        }
                    }
                }
            }
        } else {
            // ── Horizontal (swimlane): horizontal scroll ────────
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(bottom = bottomPadding.dp)
                    .testTag("ralmeto_home_collection_list"),
                contentPadding = PaddingValues(
                    start = horizontalPadding.dp,
                    top = 0.dp,
                    end = horizontalPadding.dp,
                    bottom = 0.dp,
                ),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // The 1-based index here comes straight from the position. Cards keep the default
                // isVertical of false, so they use the fixed lane size.
                itemsIndexed(items) { position, item ->
                    val index = position + 1
                    CollectionItemCard(
                        item = item,
                        index = index,
                        onClick = { onItemClick(item, index) },
                        onLongClick = { onItemLongClick(item, index) },
                    )
                }
            }
        }
    }
}
