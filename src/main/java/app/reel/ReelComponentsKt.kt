/*
 * Draws the information overlay at the bottom of a reel. It shows a gradient backdrop, the title
 * and description or the CTA, a next-reel button, a seek bar, the action buttons and an optional
 * prompt list. renderReel picks one of three layouts for the text block. The choice depends on
 * whether the reel has a CTA and, if so, whether that CTA has social proof with text. The
 * module-level colors and sizes are shared by the composables here, and renderTag and renderLabel
 * are the building blocks for the text.
 */
package app.reel

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.slideInVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import app.theme.LocalAppTheme
import app.format.resolveTextFormat
import app.reels.ReelPrompt as PromptData
import app.reels.Reel
import app.reels.ReelCta
import app.reels.ReelTextTheme
import app.reels.ReelsTheme
import app.theme.OpacityColors
import app.theme.ThemeHolder
import app.util.toColor
import app.widgets.LabelButton
import app.widgets.renderReelText

/**
 * Used by renderLabel as the text color, not as a background.
 */
val backgroundColor = Color(0xFFF9FAFB)

/**
 * The middle stop of the overlay gradient in renderReel.
 */
val overlayColor = Color(0xFF0D0F11).copy(alpha = 0.5f)

val avatarSize = 60.dp

/**
 * Also sets the overlay's start and end padding and is passed to promptList.
 */
val iconSize = 24.dp

/**
 * Background used by renderTag when the style gives no usable fgColor.
 */
val shadowColor = OpacityColors.opaqueWhite.copy(alpha = 0.5f)

@Composable
fun renderTag(
    text: String,
    style: ReelTextTheme?,
    onClick: () -> Unit,
) {
    // With a null style, maxLines falls back to 2 and resolveTextFormat receives null.
    LabelButton(
        label = text,
        textFormat = resolveTextFormat(style?.textFormat) { it },
        onClick = onClick,
        // An unset color in the style falls back to the translucent white
        backgroundColor = style?.fgColor.toColor().takeOrElse { shadowColor },
        contentColor = OpacityColors.opaqueWhite,
        maxLines = style?.maxLines ?: 2,
    )
}

@Composable
fun renderLabel(
    text: String,
    style: ReelTextTheme,
    modifier: Modifier = Modifier,
) {
    // The line limit is fixed at 2 whatever the style says, and onTextChange is a no-op.
    renderReelText(
        text = text,
        style = style,
        onTextChange = {},
        color = backgroundColor,
        maxLines = 2,
        modifier = modifier
    )
}

@Composable
fun renderReel(
    reel: Reel,
    startTime: Long,
    endTime: Long,
    onSeek: (Long) -> Unit,
    theme: ReelsTheme,
    isMuted: Boolean,
    onCtaClick: (ReelCta) -> Unit,
    onCollectionClick: () -> Unit,
    onCollectionChipPositioned: (LayoutCoordinates) -> Unit,
    onNextReelClick: () -> Unit,
    onReactionClick: (String, Boolean) -> Unit,
    onShareClick: () -> Unit,
    onPromptClick: (PromptData) -> Unit,
    onReadMoreClick: () -> Unit,
    modifier: Modifier,
) {
    // The gradient is transparent at the top, reaches overlayColor at about 12.8% of the height
    // and the accent frost color at about 61.7%. The cast requires LocalAppTheme to hold a
    // ThemeHolder, otherwise it throws ClassCastException.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                Brush.verticalGradient(
                    0f to Color.Transparent,
                    0.12798f to overlayColor,
                    0.61671f to (LocalAppTheme.current as ThemeHolder).colors.uiAccentFrost,
                )
            )
            .navigationBarsPadding()
            .padding(start = iconSize, top = 32.dp, end = iconSize, bottom = 24.dp)
    ) {
        // The fixed 306dp box anchors the text column to its bottom. The actions sit at its top
        // end.
        Box(
            modifier = Modifier.fillMaxWidth().height(306.dp)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().align(Alignment.BottomStart),
                verticalArrangement = Arrangement.spacedBy(20.dp),
            ) {
                val cta = reel.cta
                val title = reel.title
                // Both checks must pass. If hasCta() is true but cta is null, the plain layout
                // with collection chip and description is used.
                if (reel.hasCta() && cta != null) {
                    Column(
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                    ) {
                        // The CTA card is shown only while isMuted is true. It slides in from one
                        // full card height below.
                        AnimatedVisibility(
                            visible = isMuted,
                            enter = fadeIn() + slideInVertically(initialOffsetY = { it }),
                        ) {
                            ReelCtaCard(cta, theme, onCtaClick)
                        }
                        // Social proof is shown only when it has some text
                        val socialProof = cta.socialProof?.takeUnless {
                            // Social proof is dropped only when both title and subtitle are null
                            // or blank. One non-blank field is enough to keep it.
                            it.title.isNullOrBlank() && it.subtitle.isNullOrBlank()
                        }
                        if (socialProof != null) {
                            // The title and social proof are stacked in a weighted column so the
                            // next button keeps its own width on the right.
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.Bottom,
                            ) {
                                Column(
                                    modifier = Modifier.weight(1f),
                                    verticalArrangement = Arrangement.spacedBy(12.dp),
                                ) {
                                    // A null title is rendered as an empty label rather than
                                    // skipped.
                                    renderLabel(title ?: "", theme.title)
                                    SocialProofRow(socialProof, theme.cta.socialProof, null)
                                }
                                NextReelButton(theme.nextButton, onNextReelClick)
                            }
                        } else {
                            // Without social proof, the weighted title sits directly beside the
                            // next button.
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(8.dp),
                                verticalAlignment = Alignment.Bottom,
                            ) {
                                renderLabel(title ?: "", theme.title, Modifier.weight(1f))
                                NextReelButton(theme.nextButton, onNextReelClick)
                            }
                        }
                    }
                } else {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.Bottom,
                    ) {
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(4.dp),
                        ) {
                            // A null or blank collection name hides the chip. Its on-screen
                            // coordinates are reported through onCollectionChipPositioned each
                            // time it is positioned.
                            val collectionName = reel.collection?.name?.takeUnless { it.isBlank() }
                            if (collectionName != null) {
                                CollectionChip(
                                    collectionName,
                                    theme.collectionChip,
                                    onCollectionClick,
                                    Modifier.onGloballyPositioned(onCollectionChipPositioned),
                                )
                            }
                            renderLabel(title ?: "", theme.title)
                            // A null description shows an empty tag, and tapping the tag calls
                            // onReadMoreClick.
                            renderTag(reel.description ?: "", theme.description, onReadMoreClick)
                        }
                        NextReelButton(theme.nextButton, onNextReelClick)
                    }
                }
                // The seek bar comes last in the column in all three layouts.
                ReelSeekBar(startTime, endTime, onSeek)
            }
            // The offset moves the actions 2dp right and 90dp up from the box's top end.
            ReelActions(
                reel,
                onReactionClick,
                onShareClick,
                Modifier.align(Alignment.TopEnd).offset(x = 2.dp, y = (-90).dp),
            )
        }
        // A null prompt list counts as empty, and prompts whose text is null or blank are removed.
        // For example, prompts with texts "" and "Ask" leave one entry, so promptList is called
        // with one item. If none survive, nothing is drawn.
        val prompts = reel.prompts.orEmpty().filter { !it.text.isNullOrBlank() }
        if (prompts.isNotEmpty()) {
            promptList(prompts, onPromptClick, iconSize, Modifier.padding(top = 20.dp))
        }
    }
}
