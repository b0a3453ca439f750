/*
 * Compose pieces of a stories viewer: a gradient overlay, a segmented progress bar, a header, a
 * CTA pill, a reaction dock and a rising reaction glyph, each taking its state and callbacks from
 * the caller. The dock reports where each reaction button sits through onAnchorPositioned, so the
 * caller can place a ReactionBurstAnimation at that spot. The burst animates once per id and then
 * calls onFinished, so the caller can drop it from its list.
 */
package storiescomponents

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.boundsInParent
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.reaction.type.ReactionBurstType
import app.reaction.type.StoryPost

/** The glyph shown for each reaction. */
fun ReactionBurstType.glyph(): String = when (this) {
    ReactionBurstType.HEART -> "\u2764\uFE0F"
    ReactionBurstType.NAMASTE -> "\uD83D\uDE4F"
    ReactionBurstType.OM -> "\u0950"
    ReactionBurstType.SHARE -> "\u27A6"
}

/** Darkens the top and bottom of the media so the header and dock stay readable. */
@Composable
fun StoryGradientOverlay(modifier: Modifier) {
    // The stops leave the band from 25% to 70% of the height clear, fading to 50% black at the top
    // and 60% black at the bottom, so the bottom edge is the darker one.
    Box(
        modifier.background(
            Brush.verticalGradient(
                0f to Color.Black.copy(alpha = 0.5f),
                0.25f to Color.Transparent,
                0.7f to Color.Transparent,
                1f to Color.Black.copy(alpha = 0.6f)
            )
        )
    )
}

/** One segment per story: those before [currentIndex] full, the current one at [progress]. */
@Composable
fun StoryProgressBar(count: Int, currentIndex: Int, progress: Float) {
    Row(
        modifier = Modifier.fillMaxWidth().testTag("stories_progress_bar"),
        horizontalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        // A count of 0 draws an empty row; a currentIndex at or past count leaves every segment
        // full.
        repeat(count) { index ->
            val fill = when {
                index < currentIndex -> 1f
                // The clamp keeps a stray progress inside the segment; for example count 3,
                // currentIndex 1 and progress 1.3 draw fills of 1, 1 and 0.
                index == currentIndex -> progress.coerceIn(0f, 1f)
                else -> 0f
            }
            // Each segment takes an equal share of the width; the translucent track shows through
            // wherever the white fill does not reach.
            Box(
                Modifier
                    .weight(1f)
                    .height(2.dp)
                    .clip(RoundedCornerShape(1.dp))
                    .background(Color.White.copy(alpha = 0.4f))
            ) {
                Box(Modifier.fillMaxHeight().fillMaxWidth(fill).background(Color.White))
            }
        }
    }
}

/**
 * The title always takes one line; the subtitle is drawn only when it is not blank and gets up to
 * two lines, both ending in an ellipsis.
 */
@Composable
fun StoryHeader(title: String, subtitle: String, modifier: Modifier) {
    Column(modifier) {
        Text(title, color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.SemiBold, maxLines = 1, overflow = TextOverflow.Ellipsis)
        if (subtitle.isNotBlank()) {
            Text(subtitle, color = Color.White.copy(alpha = 0.8f), fontSize = 12.sp, maxLines = 2, overflow = TextOverflow.Ellipsis)
        }
    }
}

/**
 * Clip comes before background and clickable, so the fill and the ripple follow the rounded shape;
 * padding comes after clickable, so the padding is part of the tap area.
 */
@Composable
fun StoryCtaButton(modifier: Modifier, text: String, onClick: () -> Unit) {
    Box(
        modifier
            .clip(RoundedCornerShape(24.dp))
            .background(Color.White)
            .clickable(onClick = onClick)
            .padding(horizontal = 24.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(text, color = Color.Black, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** The reaction buttons with their counts; share shows only where it can be shared (WhatsApp). */
@Composable
fun StoryReactionDock(
    story: StoryPost,
    onReactionClick: (ReactionBurstType) -> Unit,
    onAnchorPositioned: (ReactionBurstType, Offset) -> Unit,
    whatsAppEnabled: Boolean,
    modifier: Modifier
) {
    Row(modifier, horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.CenterVertically) {
        // Buttons follow the declaration order of the enum's entries.
        for (type in ReactionBurstType.entries) {
            // Share is left out only when WhatsApp is off and the post also has no share data;
            // either one on its own keeps the button.
            if (type == ReactionBurstType.SHARE && !whatsAppEnabled && story.share == null) continue
            // A reaction with no entry in the post's counts counts as 0.
            val count = story.reactionCounts.firstOrNull { it.type == type }?.count ?: 0
            Column(
                Modifier
                    .testTag("stories_reaction_${type.apiType}")
                    .onGloballyPositioned { coords ->
                        val bounds = coords.boundsInParent()
                        // The anchor is the horizontal centre of the button's top edge, in the
                        // Row's coordinates, and it is reported again after every layout pass.
                        onAnchorPositioned(type, Offset(bounds.center.x, bounds.top))
                    }
                    .clip(RoundedCornerShape(20.dp))
                    .clickable { onReactionClick(type) }
                    .padding(8.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(type.glyph(), fontSize = 24.sp, color = Color.White)
                // A count shows only when it is above zero, and never under share.
                if (count > 0 && type != ReactionBurstType.SHARE) Text(count.toString(), fontSize = 12.sp, color = Color.White)
            }
        }
    }
}

/** A reaction glyph that rises and fades out, then calls [onFinished]. */
@Composable
fun ReactionBurstAnimation(id: Long, emoji: ReactionBurstType, onFinished: () -> Unit, modifier: Modifier) {
    // Keying on id gives each burst a fresh Animatable starting at 0.
    val rise = remember(id) { Animatable(0f) }
    // The effect runs once per id; if the burst leaves composition before the 1200 ms tween ends,
    // the effect is cancelled and onFinished is not called.
    LaunchedEffect(id) {
        rise.animateTo(1f, tween(1200))
        onFinished()
    }
    Box(
        modifier
            .size(107.dp, 482.dp)
            .graphicsLayer {
                // At rise 0 the glyph sits one full box height (482 dp) below its resting place;
                // at 0.5 it is half that height lower and half faded; at 1 it is in place and
                // fully transparent.
                translationY = (1f - rise.value) * size.height
                alpha = 1f - rise.value
            },
        contentAlignment = Alignment.BottomCenter
    ) {
        Text(emoji.glyph(), fontSize = 40.sp)
    }
}
