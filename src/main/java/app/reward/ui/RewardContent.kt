/*
 * Renders a coin-reward bottom sheet. showRewardSheet hosts a transparent, fully expanded sheet
 * and picks either the simple card or the streak card from the reward's title prefix. Both cards
 * share one geometry: a top-centred Box holds a gradient Column pushed down by 44dp, then the
 * coins badge drawn after it so it overlaps the card's top edge. Blank strings are treated the
 * same as null throughout, and a blank reward text falls back to streak info or the caller's
 * default. The streak card adds a three-row progress strip whose images, bonus badges and labels
 * share one column per item.
 */
package app.reward.ui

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import app.messages.CoinRewardUpdate
import app.messages.StreakDayItem
import app.messages.StreakViewInfo
import app.theme.GradientEndColor
import app.theme.ThemeHolder
import app.ui.button.ButtonSizeDp
import app.ui.button.ButtonVariant
import app.ui.modifier.sheetContainer
import text.AppText as PujaText
import image.ImageHeader
import org.slf4j.helpers.q_2

// ── Coins earned badge ────────────────────────────────────────────────────────
// Pill-shaped badge with the earned coin count and the coin image.

@Composable
fun showCoinsEarnedBadge(coinsEarned: Int, imageUrl: String?) {
    // Shadow comes before clip and uses the same 80dp pill shape, so the shadow follows the
    // rounded outline instead of being cut off by the clip; the background is applied after
    // clipping so it fills only the pill.
    Box(
        modifier = Modifier
            .shadow(
                elevation = 4.dp,
                shape = RoundedCornerShape(80.dp),
                ambientColor = Color.Black.copy(alpha = 0.08f),
                spotColor = Color.Black.copy(alpha = 0.08f)
            )
            .clip(RoundedCornerShape(80.dp))
            .background(ThemeHolder.colors.surface, RectangleShape)
    ) {
        // The fixed 80dp height is what the cards' 44dp and 48dp paddings are sized against;
        // changing it shifts where the badge meets the card text.
        Row(
            modifier = Modifier
                .height(80.dp)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The count is shown only when positive, so zero or a negative value leaves just the
            // image; the spacer sits inside the same branch so no stray 4dp gap is left when the
            // count is hidden.
            if (coinsEarned > 0) {
                PujaText(
                    text = "$coinsEarned",
                    style = { it.copy(fontSize = 16.sp) },
                    modifier = Modifier.testTag("app_coin_badge_coins_earned"),
                    color = BADGE_COLOR
                )
                Spacer(Modifier.width(4.dp))
            }
            // Null and blank URLs both skip the image; with no positive count as well, the badge
            // is an empty pill 32dp wide from its horizontal padding alone.
            val image = imageUrl?.takeIf { it.isNotBlank() }
            if (image != null) {
                ImageHeader(
                    url = image,
                    contentDescription = null,
                    modifier = Modifier
                        .size(56.dp)
                        .testTag("app_coin_reward_coin_image")
                )
            }
        }
    }
}

// ── ModalBottomSheet host ─────────────────────────────────────────────────────

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showRewardSheet(
    reward: CoinRewardUpdate,
    okayCtaText: String,
    onOkay: () -> Unit,
    onDismiss: () -> Unit
) {
    // Skipping the partially expanded state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Swipe-down or outside taps go to onDismiss, not onOkay, so callers can tell dismissal from
    // confirmation; the rectangle shape, transparent container and null drag handle leave all
    // visible styling to the card drawn inside.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier
            .sheetContainer()
            .testTag("app_coin_reward_bottom_sheet_sheet"),
        sheetState = sheetState,
        shape = RectangleShape,
        containerColor = Color.Transparent,
        dragHandle = null,
        content = {
            when (reward.title?.startsWith("🔥")) {
                // startsWith on a nullable title yields Boolean?, so only an explicit true picks
                // the streak card; a null title or one without the emoji prefix, such as "Well
                // done", falls to the simple card.
                true -> showStreakCoinReward(reward, okayCtaText, onOkay)
                else -> showSimpleCoinReward(reward, okayCtaText, onOkay)
            }
        }
    )
}

// ── showSimpleCoinReward ───────────────────────────────────────────────────────────────
// Gradient card with title → subtitle → Okay CTA; the coins badge overlaps its top edge.

@Composable
fun showSimpleCoinReward(
    reward: CoinRewardUpdate,
    okayCtaText: String,
    onOkay: () -> Unit
) {
    // Children of this Box are drawn in order, so the badge added after the Column paints on top
    // of the card.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopCenter
    ) {
        // The outer 44dp top padding comes before the clip so the clipped card starts 44dp down;
        // the 80dp badge therefore reaches 36dp into it, and the inner 48dp top padding puts the
        // title 12dp below the badge's bottom edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 44.dp)
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(Brush.verticalGradient(listOf(ThemeHolder.colors.surface, GradientEndColor)))
                .padding(start = 16.dp, top = 48.dp, end = 16.dp, bottom = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Title
            val title = reward.title?.takeIf { it.isNotBlank() }
            // A blank title is treated as missing and nothing is drawn for it.
            if (title != null) {
                PujaText(
                    text = title,
                    style = { it.copy(fontSize = 20.sp) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("app_simple_coin_reward_content_text"),
                    color = ThemeHolder.colors.primaryText,
                    textAlign = TextAlign.Center
                )
            }

            // Subtitle
            val body = reward.body?.takeIf { it.isNotBlank() }
            // The 8dp spacer is inside the branch so a missing body leaves no gap under the title.
            if (body != null) {
                Spacer(Modifier.height(8.dp))
                PujaText(
                    text = body,
                    style = { it.copy(fontSize = 14.sp) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("app_simple_coin_reward_content_text_2"),
                    color = ThemeHolder.colors.secondaryText,
                    textAlign = TextAlign.Center
                )
            }

            // This 24dp gap before the button is always present, even when both title and body are
            // missing.
            Spacer(Modifier.height(24.dp))

            // Okay CTA button
            val resolvedCta = reward.ctaText?.takeIf { it.isNotBlank() } ?: okayCtaText
            // The label is the reward's own ctaText unless it is null or blank, then okayCtaText;
            // for example ctaText " " gives okayCtaText.
            q_2.h(
                resolvedCta,
                onOkay,
                Modifier
                    .fillMaxWidth()
                    .testTag("app_coin_reward_cta_okay"),
                ButtonVariant.Primary,
                ButtonSizeDp.LG_48
            )
        }

        // Drawn last so it overlaps the card rather than being covered by it.
        showCoinsEarnedBadge(reward.coinsEarned, reward.imageUrl)
    }
}

// ── showStreakCoinReward ────────────────────────────────────────────────────────────────
// Gradient card with title → subtitle → streak progress → Okay CTA; the coins badge overlaps its top edge.
// Texts and items fall back to the streak info when the reward itself has none.

@Composable
fun showStreakCoinReward(
    reward: CoinRewardUpdate,
    okayCtaText: String,
    onOkay: () -> Unit
) {
    // Streak info may be absent; every fallback below then ends at null or the caller's default.
    val streak: StreakViewInfo? = reward.streakInfo
    // The reward's own items win unless empty; then the streak items, and an empty list when there
    // is no streak info, which hides the progress block.
    val items = reward.viewInfoItems.ifEmpty { streak?.items ?: emptyList() }
    // Each text tries the reward first and the streak info second, skipping blanks at both steps;
    // blank in both gives null and the text is not drawn.
    val title = reward.title?.takeIf { it.isNotBlank() } ?: streak?.title?.takeIf { it.isNotBlank() }
    val body  = reward.body?.takeIf { it.isNotBlank() }  ?: streak?.subtitle?.takeIf { it.isNotBlank() }

    // Same overlap geometry as the simple card: a 44dp card offset and 48dp inner top padding
    // around the 80dp badge.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopCenter
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 44.dp)
                .clip(RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp))
                .background(Brush.verticalGradient(listOf(ThemeHolder.colors.surface, GradientEndColor)))
                .padding(start = 16.dp, top = 48.dp, end = 16.dp, bottom = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title here may come from the streak info rather than the reward.
            if (title != null) {
                PujaText(
                    text = title,
                    style = { it.copy(fontSize = 20.sp) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("app_streak_coin_reward_content_text"),
                    color = ThemeHolder.colors.primaryText,
                    textAlign = TextAlign.Center
                )
            }

            if (body != null) {
                Spacer(Modifier.height(8.dp))
                PujaText(
                    text = body,
                    style = { it.copy(fontSize = 14.sp) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTag("app_streak_coin_reward_content_text_2"),
                    color = ThemeHolder.colors.secondaryText,
                    textAlign = TextAlign.Center
                )
            }

            // Streak progress view
            if (items.isNotEmpty()) {
                // The progress strip and its leading spacer appear together, so an empty list
                // leaves only the fixed 24dp gap below.
                Spacer(Modifier.height(24.dp))
                // A null streak length is passed as 0.
                showStreakProgress(
                    list = items,
                    streakLength = reward.streakLength ?: 0
                )
            }

            // Always present, giving 24dp above the button with or without the progress strip.
            Spacer(Modifier.height(24.dp))

            // Okay CTA button
            val resolvedCta = streak?.ctaAffirmative?.text?.takeIf { it.isNotBlank() }
                ?: reward.ctaText?.takeIf { it.isNotBlank() }
                ?: okayCtaText
            // Priority differs from the simple card: the streak's affirmative text comes first,
            // then the reward's ctaText, then okayCtaText; streak "Claim" with reward "OK" shows
            // "Claim".
            q_2.h(
                resolvedCta,
                onOkay,
                Modifier
                    .fillMaxWidth()
                    .testTag("app_coin_reward_cta_okay"),
                ButtonVariant.Primary,
                ButtonSizeDp.LG_48
            )
        }

        // Drawn last so it sits on top of the card's top edge.
        showCoinsEarnedBadge(reward.coinsEarned, reward.imageUrl)
    }
}

/**
 * Lays out one column per item across three rows: images and bonus badges stacked in a 58dp Box,
 * then labels below.
 */
@Composable
fun showStreakProgress(list: List<StreakDayItem>, streakLength: Int) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The 22dp badge row at the top and the 36dp image row at the bottom add up to exactly
        // 58dp, so they stack without overlapping.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(58.dp),
            contentAlignment = Alignment.BottomCenter
        ) {
            // Row 1: media images, earlier items drawn above later ones
            Layout(
                content = {
                    list.forEachIndexed { index, item ->
                        ImageHeader(
                            url = item.mediaUrl,
                            contentDescription = null,
                            modifier = Modifier
                                .height(36.dp)
                                .zIndex((list.size - index).toFloat())
                                .testTag("app_streak_progress_row_media_image"),
                            contentScale = ContentScale.FillHeight
                        )
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp)
                    .align(Alignment.BottomCenter)
            ) { measurables, constraints ->
                // Each image is centered in an equal-width slot, matching the weighted label columns
                val placeables = measurables.map { it.measure(constraints.copy(minWidth = 0)) }
                // Integer division gives each item an equal slot, e.g. 300px over 4 items gives
                // 75px, with any remainder left at the right end; the empty check avoids dividing
                // by zero. Images are measured with the full max width, so one wider than its slot
                // gets a negative offset, e.g. 90px gives 75*i + (75-90)/2 = 75*i - 7, and
                // overlaps its neighbours, where the descending zIndex draws earlier items over
                // later ones.
                val slotWidth = if (placeables.isEmpty()) 0 else constraints.maxWidth / placeables.size
                // The reported size is the full incoming width and height, set to the 36dp row
                // height by the modifier.
                layout(constraints.maxWidth, constraints.maxHeight) {
                    // Every image is placed at the top of the row, y = 0, and centred horizontally
                    // within its slot.
                    placeables.forEachIndexed { index, placeable ->
                        placeable.place(slotWidth * index + (slotWidth - placeable.width) / 2, 0)
                    }
                }
            }
            // Row 2: bonus badge
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopStart),
                verticalAlignment = Alignment.Top
            ) {
                // Weight 1f on each box divides the width into as many equal parts as the image
                // slots, keeping each badge over its image.
                list.forEach { item ->
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(22.dp),
                        contentAlignment = Alignment.TopCenter
                    ) {
                        // A missing or blank badge URL still leaves its weighted Box in place so
                        // the following columns stay aligned.
                        val url = item.bonusBadgeUrl?.takeIf { it.isNotBlank() }
                        if (url != null) {
                            // The fixed 28 by 22dp size matches the badge row's 22dp height.
                            ImageHeader(
                                url = url,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(28.dp, 22.dp)
                                    .testTag("app_streak_progress_row_image")
                            )
                        }
                    }
                }
            }
        }
        // 4dp separates the image strip from the labels.
        Spacer(Modifier.height(4.dp))
        // Row 3: labels
        Row(modifier = Modifier.fillMaxWidth()) {
            // Labels also use weight 1f, so label i sits under image i and badge i.
            list.forEach { item ->
                PujaText(
                    text = item.label,
                    style = { it.copy(fontSize = 12.sp) },
                    modifier = Modifier
                        .weight(1f)
                        .testTag("app_streak_progress_row_label"),
                    color = ThemeHolder.colors.labelText,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

// ── Constants ─────────────────────────────────────────────────────────────────

val BADGE_COLOR = Color(0xFFF75E22)
