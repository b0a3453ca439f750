/*
 * Renders holidays as rows inside a white, rounded, shadowed card. HolidayList wraps a
 * SpacedLayout around one HolidayRow per holiday. SpacedLayout hands layout to a
 * SpacedMeasurePolicy built from the given spacing. Each row shows a date badge whose colors come
 * from the shared gradient list and the holiday's category. Beside the badge are a one-line name,
 * an optional one-line description and an optional 40dp image.
 */
package app.ui9

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import badge.DateBadge
import badge.dateBadgeColors
import image.NetworkImage
import model.TextContent
import app.dashboard.StoryHoliday
import app.theme.LocalAppColors
import text.AppText
import app.theme.ChipColors
import app.theme.DividerColors

/**
 * A top-level value, so every badge receives the same list instance.
 */
val badgeGradientColors = listOf(DividerColors.main, DividerColors.bright)

@Composable
fun SpacedLayout(spacing: Float, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // remember has no key, so the policy built from the first spacing stays in use even if a later
    // call passes a different spacing.
    val measurePolicy = remember { SpacedMeasurePolicy(spacing) }

    Layout(
        content = content,
        modifier = modifier,
        measurePolicy = measurePolicy,
    )
}

@Composable
fun HolidayRow(holiday: StoryHoliday) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The month is shown upper-cased, and the weekday is wrapped only when present, otherwise
        // null is passed.
        DateBadge(
            TextContent(holiday.month.uppercase()),
            TextContent(holiday.day),
            holiday.weekday?.let { TextContent(it) },
            dateBadgeColors(badgeGradientColors, holiday.category),
            null,
        )
        // weight(1f) gives the text column whatever width remains after the badge, the image and
        // the 12dp gaps, so long text is ellipsized instead of pushing the image out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            AppText(
                text = holiday.name,
                style = { it.bodyLarge },
                color = LocalAppColors.current.text.primary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
            // Read into a local so the null check smart-casts it to a non-null String.
            val description = holiday.description
            if (description != null) {
                AppText(
                    text = description,
                    style = { it.bodySmall },
                    color = ChipColors.muted,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
        // With no URL, no image slot is kept, and the text column takes that width as well.
        val imageUrl = holiday.imageUrl
        if (imageUrl != null) {
            NetworkImage(
                url = imageUrl,
                contentDescription = holiday.name,
                modifier = Modifier.size(40.dp),
                placeholder = null,
            )
        }
    }
}

@Composable
fun HolidayList(holidays: ArrayList<StoryHoliday>, modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        // Modifier order matters: the shadow follows the rounded outline, the clip bounds the
        // white background, and padding comes last so it insets the rows rather than the
        // background.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(6.dp, RoundedCornerShape(12.dp))
                .clip(RoundedCornerShape(12.dp))
                .background(Color.White)
                .padding(horizontal = 12.dp, vertical = 20.dp),
        ) {
            SpacedLayout(16f) {
                // Every holiday is composed at once, since this is a plain layout and not a lazy
                // list.
                holidays.forEach { HolidayRow(it) }
            }
        }
    }
}
