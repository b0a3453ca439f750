/*
 * Renders a puja package summary as a Compose card. An optional suggestion chip sits above it. The
 * card always shows a tag and title row, and when expanded it adds a divider and a details block
 * with subtitle, date and temple. Expansion is local UI state that toggles on tap only when the
 * summary reports itself expandable, so non-expandable summaries never show the details block. A
 * separate helper maps a Room invalidation-tracker flow for the given tables through a block run
 * against the database, and conflate lets a slow block skip intermediate emissions and see only
 * the latest.
 */
package app.dralarix

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.room.RoomDatabase
import app.actions5.ChipView
import lorvirel.LorviRelPackageSummary
import text.AppText
import app.components.appClickable
import app.icons.StoreCalendarIcon
import app.icons.StoreLocationIcon
import app.lastviewed.AstroSuggestionChip
import app.theme.AccentColors
import app.theme.AppColors
import app.theme.LocalAppTheme
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.map
import org.slf4j.helpers.q_2

/**
 * Shows the summary as a padded column on the screen background, with the chip above the card when
 * one is given. isExpanded drives both the title's line limit and whether the details section is
 * composed.
 */
@Composable
fun PujaPackageSummaryCard(summary: LorviRelPackageSummary, chip: AstroSuggestionChip?) {
    val cardShape = RoundedCornerShape(16.dp)
    // Plain remember keeps this state only while the card stays in composition, and it always
    // starts collapsed, so leaving the composition resets the card to its collapsed form.
    var isExpanded by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(LocalAppTheme.current.colors.screenBackground)
            .padding(16.dp)
    ) {
        // With a null chip, both the chip and its 12dp spacer are skipped, so the card starts
        // right at the top padding.
        if (chip != null) {
            ChipView(chip, null)
            Spacer(Modifier.height(12.dp))
        }

        // One border colour is reused for the card outline, the expanded divider line and the
        // subtitle pill background, so changing it restyles all three.
        val borderColor = AppColors.border
        // Modifier order matters here: the shadow comes before clip so it can draw outside the
        // rounded shape, clip comes before background so the fill follows the corners, and the
        // click lambda flips isExpanded only when summary.isExpandable is true.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .dropShadow(cardShape, Shadow(radius = 16.dp, color = Color.Black.copy(alpha = 0.1f)))
                .clip(cardShape)
                .background(LocalAppTheme.current.colors.cardBackground)
                .border(1.dp, borderColor, cardShape)
                .appClickable(onClick = { if (summary.isExpandable) isExpanded = !isExpanded })
                .testTag("dralarix_lorvirel_package_summary_card")
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text column all width left after the chevron and spacer, so
                // long tags and titles ellipsize instead of pushing the chevron off the card.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // A blank tag is treated as no tag.
                    val tag = summary.tag?.takeUnless { it.isBlank() }
                    // The star and tag row are composed only for a non-null, non-blank tag;
                    // otherwise the title is the first child of the column.
                    if (tag != null) {
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            val highlightColor = AccentColors.highlight
                            Icon(
                                imageVector = q_2.t(),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(14.dp)
                                    .testTag("dralarix_puja_form_package_summary_card_ic_star"),
                                tint = highlightColor
                            )
                            AppText(
                                text = tag,
                                style = { it.labelSmall },
                                modifier = Modifier.testTag("dralarix_puja_form_package_summary_card_tag"),
                                color = highlightColor,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }

                    val titleColor = AppColors.textPrimary
                    // When collapsed, the title is capped at two lines with an ellipsis; when
                    // expanded, the cap is Int.MAX_VALUE. For example, a title that wraps to four
                    // lines shows two lines ending in "…" until the card is tapped, then all four.
                    AppText(
                        text = summary.title,
                        style = { it.titleSmall },
                        modifier = Modifier.testTag("dralarix_puja_form_package_summary_card_title"),
                        color = titleColor,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = if (isExpanded) Int.MAX_VALUE else 2
                    )
                }

                // The 16dp spacer and the circular chevron badge appear only for expandable
                // summaries, and the icon inside swaps between two vectors according to
                // isExpanded.
                if (summary.isExpandable) {
                    Spacer(Modifier.width(16.dp))
                    Box(
                        modifier = Modifier
                            .size(24.dp)
                            .clip(CircleShape)
                            .background(AppColors.iconBackground),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = if (isExpanded) com.bumptech.glide.c_2.z() else androidx.room.p0_2.z(),
                            contentDescription = null,
                            modifier = Modifier
                                .size(17.dp)
                                .testTag("dralarix_puja_form_package_summary_card_ic_chevron_down"),
                            tint = AppColors.iconTint
                        )
                    }
                }
            }

            // Everything below is composed only while expanded. Because isExpanded can only become
            // true through the guarded click, a non-expandable summary never reaches this branch.
            if (isExpanded) {
                Canvas(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(1.dp)
                        .testTag("dralarix_puja_form_package_summary_card_canvas")
                ) {
                    // The stroke width is taken from the canvas height rather than a fixed value,
                    // so the line thickness follows the 1dp height modifier above.
                    drawLine(
                        color = borderColor,
                        start = Offset(0f, 0f),
                        end = Offset(size.width, 0f),
                        strokeWidth = size.height
                    )
                }

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Like the tag, a blank subtitle counts as absent, so a whitespace-only value
                    // produces no pill.
                    val subTitle = summary.subTitle?.takeUnless { it.isBlank() }
                    if (subTitle != null) {
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(1000.dp))
                                .background(borderColor)
                                .padding(horizontal = 12.dp, vertical = 4.dp)
                        ) {
                            AppText(
                                text = subTitle,
                                style = { it.bodySmall },
                                modifier = Modifier.testTag("dralarix_puja_form_package_summary_card_sub"),
                                color = AppColors.textPrimary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2
                            )
                        }
                    }

                    val date = summary.date
                    val temple = summary.temple
                    // The wrapper column is composed only when at least one of date or temple is
                    // non-null. Unlike tag and subtitle, these two are not blank-checked, so an
                    // empty string still shows its icon beside empty text.
                    if (date != null || temple != null) {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            verticalArrangement = Arrangement.spacedBy(4.dp)
                        ) {
                            if (date != null) {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Color.Unspecified leaves the calendar icon's own colours
                                    // untinted, unlike the themed star and chevron icons.
                                    Icon(
                                        imageVector = StoreCalendarIcon,
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(14.dp)
                                            .testTag("dralarix_puja_form_package_summary_card_ic_cart_review_ic_store_calendar"),
                                        tint = Color.Unspecified
                                    )
                                    AppText(
                                        text = date,
                                        style = { it.bodySmall },
                                        modifier = Modifier.testTag("dralarix_puja_form_package_summary_card_date"),
                                        color = AppColors.textSecondary
                                    )
                                }
                            }
                            if (temple != null) {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // The location row mirrors the date row, with the same 14dp
                                    // icon, 4dp gap and secondary text colour, so the two lines
                                    // stay aligned.
                                    Icon(
                                        imageVector = StoreLocationIcon,
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(14.dp)
                                            .testTag("dralarix_puja_form_package_summary_card_ic_cart_review_ic_store_location"),
                                        tint = Color.Unspecified
                                    )
                                    AppText(
                                        text = temple,
                                        style = { it.bodySmall },
                                        modifier = Modifier.testTag("dralarix_puja_form_package_summary_card_temple"),
                                        color = AppColors.textSecondary
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

// Re-runs the block whenever one of the given tables is invalidated.
fun <R> createQueryFlow(db: RoomDatabase, tableNames: Array<String>, block: (RoomDatabase) -> R): Flow<R> =
    db.invalidationTracker.createFlow(*tableNames)
        .conflate()
        .map { block(db) }
