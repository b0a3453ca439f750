/*
 * Renders the timings section of the detail screen. TimingsSection shows up to two cards, one for
 * the auspicious group and then one for the inauspicious group, each with its own theme colours.
 * TimingGroup builds each card from a header row holding the title and an optional round button, a
 * divider from ColorSwatch, and the items laid out two per row by TimingRow. The single callback,
 * onCtaClick, is passed down unchanged and receives the group whose button was tapped.
 */
package app.lorsanix.detail

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.content.ui.ContentText as TitleComponent
import app.components.debouncedClickable
import app.components.resolveColor
import app.lanvomex.model.ImportantTimingsPayload
import app.lanvomex.model.TimingGroup
import app.lanvomex.model.TimingItem
import app.theme.AppPalette
import app.theme.ThemeHolder
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight

/**
 * Shared 8dp rounded shape. TimingGroup passes it to both shadow and clip, so the shadow outline
 * and the clipped background have the same corners.
 */
private val spacing = RoundedCornerShape(8.dp)
/**
 * Two fixed colours for the top-to-bottom gradient that fills the circular call-to-action button.
 */
private val colors = listOf(
    Color(0xFF5EB98E),
    Color(0xFF159169)
)

/**
 * Draws a 1dp-high line of the given colour. The padding is applied before drawing, so the line
 * stops 16dp short of each edge.
 */
@Composable
fun ColorSwatch(color: Color) {
    Canvas(
        modifier = Modifier
            .fillMaxWidth()
            .height(1.dp)
            .padding(horizontal = 16.dp)
    ) {
        drawRect(color = color)
    }
}

@Composable
fun TimingsSection(
    payload: ImportantTimingsPayload,
    onCtaClick: (TimingGroup) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .testTag("lorsanix_detail_components_important_timings"),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        // A group is shown only when it is present and has at least one item. A null group or an
        // empty items list adds no card and no extra 24dp gap.
        payload.auspicious?.takeIf { it.items.isNotEmpty() }?.let {
            TimingGroup(
                group = it,
                bgColor = ThemeHolder.colors.positiveBackground,
                labelColor = ThemeHolder.colors.positiveContent,
                onCtaClick
            )
        }

        // Same rule as above. When both groups show, the auspicious one always comes first.
        payload.inauspicious?.takeIf { it.items.isNotEmpty() }?.let {
            TimingGroup(
                group = it,
                bgColor = ThemeHolder.colors.negativeBackground,
                labelColor = ThemeHolder.colors.negativeContent,
                onCtaClick
            )
        }
    }
}

/**
 * Stacks the item's name, in the caller's colour, above its time, in the secondary text colour,
 * centred vertically within the row's height.
 */
@Composable
fun TimingRow(item: TimingItem, color: Color, modifier: Modifier) {
    Column(
        modifier = modifier
            .padding(horizontal = 12.dp,
                vertical = 8.dp),
        verticalArrangement = Arrangement.Center
    ) {
        TitleComponent(
            text = item.name,
            style = { it },
            fgColor = color,
            modifier = Modifier.testTag("lorsanix_detail_important_timings_name")
        )

        TitleComponent(
            text = item.time,
            style = { it },
            fgColor = ThemeHolder.colors.textSecondary,
            modifier = Modifier.testTag("lorsanix_detail_important_timings_time")
        )
    }
}

@Composable
fun TimingGroup(
    group: TimingGroup,
    bgColor: Color,
    labelColor: Color,
    onCtaClick: (TimingGroup) -> Unit
) {
    // Resolved once and reused for the divider and every item name, so both follow the same choice
    // between labelColor and the group's own labelColor.
    val contentColor = resolveColor(labelColor, group.labelColor)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(1.dp, spacing)
            .clip(spacing)
            .background(resolveColor(bgColor, group.bgColor))
            .testTag("lorsanix_detail_components_timings_group")
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TitleComponent(
                text = group.title,
                style = { it },
                fgColor = ThemeHolder.colors.textPrimary,
                modifier = Modifier
                    .weight(1f)
                    .testTag("lorsanix_detail_important_timings_group_title")
            )

            // The button appears only when the group has a cta. Tapping it passes the whole group,
            // not just the cta, to onCtaClick.
            if (group.cta != null) {
                Box(
                    modifier = Modifier
                        .size(24.dp)
                        .clip(CircleShape)
                        .background(Brush.verticalGradient(colors))
                        .debouncedClickable {
                            onCtaClick(group)
                        }
                        .testTag("lorsanix_detail_components_timings_group_cta"),
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = group.title?.text,
                        modifier = Modifier.size(16.dp),
                        tint = AppPalette.base
                    )
                }
            }
        }

        // The divider is drawn at 40% opacity of the content colour, so it reads lighter than the
        // item names.
        ColorSwatch(contentColor.copy(alpha = 0.4f))

        // Items go two per row in list order; for example, five items give rows of 2, 2 and 1.
        // Every row is fixed at 64dp and gives no extra height to longer text.
        group.items.chunked(2).forEach { rowItems ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp)
            ) {
                rowItems.forEach { item ->
                    TimingRow(
                        item = item,
                        color = contentColor,
                        modifier = Modifier.weight(1f)
                    )
                }
                // Keeps a single item at half width
                if (rowItems.size == 1) {
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}
