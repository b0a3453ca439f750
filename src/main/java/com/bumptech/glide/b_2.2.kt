/*
 * Provides composables for an info box card and a service grid cell, plus a lazy list measurement
 * helper, merged through JvmName and JvmMultifileClass into the shared facade class b_2. The
 * helper is plain arithmetic over LazyListLayoutInfo and runs outside composition. The two
 * composables read content from InfoBoxPayload and BannerItem and fill each absent style value
 * with a fixed fallback color, size or label. The info box keeps its expanded flag in remembered
 * state and reports only toggle row taps through onToggle. The grid cell keeps no state and
 * forwards taps on the whole cell to onClick.
 */
@file:JvmName("b_2")
@file:JvmMultifileClass

package com.bumptech.glide

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import bhakti.BannerItem
import colors.colorOrDefault
import text.AppText
import images.ImageHeader
import modifiers.appClickable
import puja.payload.InfoBoxPayload
import richtext.annotatedTextOf
import sdui.SduiText
import app.theme.LocalAppTheme
import utils.AppContextUtils

/** Average main-axis size of the visible items plus the spacing between items, or 0 when nothing is visible. */
fun h0(layoutInfo: LazyListLayoutInfo): Int {
    // visibleItemsInfo lists only the items currently laid out, so the result reflects what is on
    // screen, not the whole list.
    val items = layoutInfo.visibleItemsInfo
    if (items.isEmpty()) {
        return 0
    }
    var total = 0
    for (index in items.indices) {
        total += items[index].size
    }
    // Integer division truncates before spacing is added: sizes 100, 120 and 110 with spacing 8
    // give 330 / 3 = 110, then 118; sizes 100 and 101 give 201 / 2 = 100, then 108.
    return total / items.size + layoutInfo.mainAxisItemSpacing
}

/** Info box card with an optional title and a description that can be expanded through a read more toggle. */
@Composable
fun i(payload: InfoBoxPayload, onToggle: () -> Unit, modifier: Modifier) {
    val title = payload.title
    // If payload.padding is null, padding is null, and both axes fall back to 16, which is later
    // used as dp.
    val padding = payload.padding?.resolve()
    val horizontalPadding = padding?.horizontal ?: 16f
    val verticalPadding = padding?.vertical ?: 16f

    val backgroundColors = payload.background?.colors ?: emptyList()
    // Two or more colors build a gradient from the first two only, and any further colors are
    // ignored; one color gives a flat fill; an empty or absent list gives the fixed fill. Each
    // entry falls back to a fixed color when P yields null.
    val backgroundModifier = if (backgroundColors.size >= 2) {
        val startColor = P(backgroundColors[0]) ?: Color(0xFFFFF9E9)
        val endColor = P(backgroundColors[1]) ?: Color(0xFFFCCCE9)
        Modifier.background(Brush.linearGradient(listOf(startColor, endColor)))
    } else if (backgroundColors.size == 1) {
        Modifier.background(P(backgroundColors[0]) ?: Color(0xFFFFF9E9), RectangleShape)
    } else {
        Modifier.background(Color(0xFFFFF9E9), RectangleShape)
    }

    val description = payload.description
    // The flag starts collapsed and is remembered without a key, so it survives recomposition at
    // this call site even when a new payload arrives.
    val expanded = remember { mutableStateOf(false) }
    // Only descriptions with both a line limit and a read more label can be collapsed.
    val isExpandable = description?.maxLines != null && description?.readMoreText != null

    // Modifier order matters: the payload padding comes before clip, so it acts as an outer margin
    // that the rounded background does not fill; the 12dp padding after the background insets
    // content inside it.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag("puja_l2_info_box_card")
            .padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp)
            .clip(RoundedCornerShape(12.dp))
            .then(backgroundModifier)
            .padding(12.dp),
    ) {
        val titleText = title?.text
        // The title and its 8dp spacer appear only when both the title object and its text are
        // non-null.
        if (title != null && titleText != null) {
            SduiText(
                text = titleText,
                onTextLayout = {},
                testTag = "puja_sdui_info_box_card_title",
                color = colorOrDefault(title.color, Color(0xFFF75E22)),
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

        if (description != null) {
            val readMoreText = description.readMoreText ?: "Read More"
            val readLessText = description.readLessText ?: "Read Less"
            val collapsedMaxLines = description.maxLines ?: 5
            val descriptionColor = colorOrDefault(description.color, Color(0xFF6B7280))
            // Keyed on text and color, so the annotated string is rebuilt only when either one
            // changes, not on every expand toggle.
            val descriptionText = remember(description.text, descriptionColor) {
                annotatedTextOf(descriptionColor, description.text)
            }
            val descriptionModifier = if (isExpandable) {
                // Tapping the description flips the flag directly without calling onToggle; only
                // the toggle row below reports to the caller.
                Modifier.appClickable(onClick = { expanded.value = !expanded.value })
            } else {
                Modifier
            }
            Box(modifier = descriptionModifier) {
                SduiText(
                    annotatedText = descriptionText,
                    onTextLayout = {},
                    testTag = "puja_sdui_info_box_card_description",
                    overflow = if (isExpandable && !expanded.value) TextOverflow.Ellipsis else TextOverflow.Clip,
                    maxLines = if (!isExpandable || expanded.value) Int.MAX_VALUE else collapsedMaxLines,
                )
            }
            if (isExpandable) {
                Spacer(modifier = Modifier.height(4.dp))
                Row(
                    modifier = Modifier
                        .testTag("puja_l2_info_box_toggle")
                        .appClickable(onClick = {
                            onToggle()
                            expanded.value = !expanded.value
                        }),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    SduiText(
                        text = if (expanded.value) readLessText else readMoreText,
                        onTextLayout = {},
                        testTag = "puja_sdui_info_box_card_read_more_toggle",
                        color = colorOrDefault(title?.color, Color(0xFFF75E22)),
                    )
                    Icon(
                        if (expanded.value) c_2.z() else androidx.room.p0_2.z(),
                        null,
                        Modifier
                            .size(16.dp)
                            .testTag("puja_sdui_info_box_card_ic_chevron_down"),
                        colorOrDefault(title?.color, Color(0xFFF75E22)),
                    )
                }
            }
        }
    }
}

/** Grid cell of a bhakti service: icon with an optional badge, then an optional "coming soon" chip and the label. */
@Composable
fun j(item: BannerItem, width: Float, height: Float, onClick: () -> Unit, modifier: Modifier) {
    Column(
        modifier = modifier.appClickable(onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This outer Box has the card's exact size and serves as the anchor that lets the badge
        // align to its top end corner.
        Box(
            modifier = Modifier
                .width(width.dp)
                .height(height.dp),
            contentAlignment = Alignment.Center,
        ) {
            Box(
                modifier = Modifier
                    .width(width.dp)
                    .height(height.dp)
                    .shadow(
                        8.dp,
                        RoundedCornerShape(8.dp),
                        false,
                        Color.Black.copy(alpha = 0.25f),
                        Color.Black.copy(alpha = 0.25f),
                    )
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.White, RectangleShape),
                contentAlignment = Alignment.Center,
            ) {
                ImageHeader(
                    item.imageUrl,
                    item.label,
                    Modifier
                        .size(56.dp)
                        .testTag("bhakti_service_grid_cell_icon_image"),
                    ColorPainter(Color(0xFFE5E7EB)),
                )
            }
            val badgeText = item.badgeText
            // Blank badge text counts as absent, so no empty colored tag is drawn.
            if (badgeText != null && badgeText.isNotBlank()) {
                // Falls back to the fixed color when badgeColor is null or the parse yields null.
                val badgeColor = item.badgeColor?.let { AppContextUtils.parseColor(it) }
                    ?: Color(0xFFD93640)
                AppText(
                    badgeText,
                    onTextLayout = {},
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .offset(4.dp, (-4).dp)
                        .background(badgeColor, RoundedCornerShape(4.dp))
                        .padding(horizontal = 4.dp, vertical = 1.dp)
                        .testTag("bhakti_service_grid_cell_badge_text"),
                    color = Color.White,
                )
            }
        }

        val comingSoonText = item.comingSoonText
        if (comingSoonText != null && comingSoonText.isNotBlank()) {
            val chipColor = item.comingSoonColor?.let { AppContextUtils.parseColor(it) }
                ?: Color(0xFF9CA3AF)
            // The -16dp offset draws the chip over the card's bottom edge; offset does not move
            // layout, so the slot below the card keeps its measured height.
            Column(
                modifier = Modifier
                    .offset(y = (-16).dp)
                    .layout { measurable, constraints ->
                        val placeable = measurable.measure(constraints)
                        layout(placeable.width, placeable.height) {
                            placeable.place(0, 0)
                        }
                    },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Box(
                    modifier = Modifier
                        .width((width + 6).dp)
                        .height(20.dp)
                        .clip(RoundedCornerShape(2.dp))
                        .background(chipColor, RectangleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    AppText(
                        comingSoonText,
                        onTextLayout = {},
                        modifier = Modifier.testTag("bhakti_service_grid_cell_coming_soon_text"),
                        color = Color.White,
                        maxLines = 1,
                    )
                }
                AppText(
                    item.label.orEmpty(),
                    onTextLayout = {},
                    modifier = Modifier.testTag("bhakti_service_grid_cell_label"),
                    color = LocalAppTheme.current.colors.primary,
                    maxLines = 1,
                )
            }
        } else {
            // Without a chip the label gets 4dp top padding and a separate test tag, so tests can
            // tell the two layouts apart.
            AppText(
                item.label.orEmpty(),
                onTextLayout = {},
                modifier = Modifier
                    .padding(top = 4.dp)
                    .testTag("bhakti_service_grid_cell_label_2"),
                color = LocalAppTheme.current.colors.primary,
                maxLines = 1,
            )
        }
    }
}
