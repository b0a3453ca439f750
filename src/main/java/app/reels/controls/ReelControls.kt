/*
 * Draws one reel's overlay controls as a column over a dark gradient: the text beside the reaction
 * stack, then the prompts, the CTA row and the seek bar. The caller owns all reel and playback
 * state and passes it in. Every tap leaves through a callback, and nothing here changes the reel.
 * Only two pieces of state live here: the slider's drag value, kept until the drag ends, and each
 * reaction button's last measured centre. The collection chip reports its coordinates whenever it
 * is placed, so the caller can position something over it.
 */
package app.reels.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.reels.Reel
import app.reels.ReelPrompt
import app.reels.ReelsTheme
import app.reels.ui.renderReelText
import app.reels3.ReelsReaction

/**
 * The reel's controls over the video: its collection chip, title and description (a tap opens the
 * info), the reactions and share on the right, its prompts, the CTA, next reel, and the seek bar.
 * Reactions are plain placeholders, one colour each; a reaction reports the window position of
 * its button's centre.
 */
@Composable
fun ReelControls(
    reel: Reel,
    positionMs: Long,
    durationMs: Long,
    onSeek: (Long) -> Unit,
    theme: ReelsTheme,
    isCompleted: Boolean,
    onCtaClick: (Reel) -> Unit,
    onCollectionClick: () -> Unit,
    onCollectionChipPositioned: (LayoutCoordinates) -> Unit,
    onNextReelClick: () -> Unit,
    onReaction: (ReelsReaction, Offset) -> Unit,
    onShareClick: () -> Unit,
    onPromptClick: (ReelPrompt) -> Unit,
    onInfoClick: () -> Unit,
    modifier: Modifier,
) {
    // The background comes before navigationBarsPadding, so the gradient also fills the inset
    // under the navigation bar while the controls sit above it.
    Column(
        modifier
            .fillMaxWidth()
            .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black.copy(alpha = 0.7f))))
            .navigationBarsPadding()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Row(verticalAlignment = Alignment.Bottom) {
            // weight(1f) gives this column whatever width the reaction column leaves, so long text
            // wraps here instead of pushing the buttons out.
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                val collectionTitle = reel.collection?.title
                // With no collection or a blank title there is no chip, and
                // onCollectionChipPositioned is then never called.
                if (!collectionTitle.isNullOrBlank()) {
                    // onGloballyPositioned is the first modifier, so the reported coordinates
                    // cover the whole chip, its white background and padding included.
                    Text(
                        collectionTitle,
                        color = Color.Black,
                        modifier = Modifier
                            .onGloballyPositioned(onCollectionChipPositioned)
                            .background(Color.White, RoundedCornerShape(16.dp))
                            .clickable(onClick = onCollectionClick)
                            .padding(horizontal = 12.dp, vertical = 4.dp)
                            .testTag("reel_collection_chip"),
                    )
                }
                // A missing title or description is passed on as an empty string rather than
                // skipped.
                renderReelText(reel.title ?: "", theme.title, { it.titleMedium }, Color.White, 2)
                // Only the description is wrapped in the info tap; a tap on the title does
                // nothing.
                Box(Modifier.clickable(onClick = onInfoClick).testTag("reel_info")) {
                    renderReelText(reel.description ?: "", theme.description, { it.bodySmall }, Color.White, 2)
                }
            }
            Column(verticalArrangement = Arrangement.spacedBy(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                ReactionButton(ReelsReaction.OM, Color(0xFFFF9800), onReaction)
                ReactionButton(ReelsReaction.HEART, Color(0xFFE53935), onReaction)
                ReactionButton(ReelsReaction.PRANAM, Color(0xFFFFD54F), onReaction)
                Box(
                    Modifier.size(36.dp).background(Color(0xFF25D366), CircleShape)
                        .clickable(onClick = onShareClick).testTag("reel_share")
                )
            }
        }
        // A null list shows no prompts, and blank entries are skipped; a tap wraps only the
        // prompt's text in a new ReelPrompt.
        for (text in reel.prompts.orEmpty().filter { it.isNotBlank() }) {
            Text(
                text,
                color = Color.White,
                modifier = Modifier.background(Color.White.copy(alpha = 0.2f), CircleShape)
                    .clickable { onPromptClick(ReelPrompt(text = text)) }
                    .padding(horizontal = 12.dp, vertical = 6.dp)
                    .testTag("reel_prompt"),
            )
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
            val ctaText = reel.cta?.text
            // The CTA takes the row's leftover width; without CTA text the next button stands
            // alone at the start of the row.
            if (!ctaText.isNullOrBlank()) {
                Button(onClick = { onCtaClick(reel) }, modifier = Modifier.weight(1f).testTag("reel_cta")) { Text(ctaText) }
            }
            // Once the reel has played through, the next button is the bright one
            Box(
                Modifier.size(40.dp).background(if (isCompleted) Color.White else Color.Gray, CircleShape)
                    .clickable(onClick = onNextReelClick).testTag("reel_next")
            )
        }
        // The thumb follows the position, and a drag seeks once, where it is let go
        var dragMs by remember { mutableStateOf<Float?>(null) }
        // Outside a drag the thumb shows the position clamped to the duration, and the range's
        // upper end is at least 1, so it is never empty. With durationMs 0 the range is 0..1 and
        // the value is 0; with positionMs 5000 and durationMs 3000 the thumb sits at 3000.
        Slider(
            value = dragMs ?: positionMs.toFloat().coerceIn(0f, durationMs.toFloat().coerceAtLeast(0f)),
            onValueChange = { dragMs = it },
            onValueChangeFinished = {
                dragMs?.let { onSeek(it.toLong()) }
                dragMs = null
            },
            valueRange = 0f..durationMs.toFloat().coerceAtLeast(1f),
            modifier = Modifier.fillMaxWidth().testTag("reel_seek"),
        )
    }
}

/**
 * One round placeholder button; its test tag is the lowercased reaction name, so PRANAM becomes
 * reel_reaction_pranam.
 */
@Composable
private fun ReactionButton(reaction: ReelsReaction, color: Color, onReaction: (ReelsReaction, Offset) -> Unit) {
    // Updated on every placement and read inside the click, so a tap sends the centre from the
    // button's latest layout, in window coordinates.
    var centre by remember { mutableStateOf(Offset.Zero) }
    Box(
        Modifier.size(36.dp).background(color, CircleShape)
            .onGloballyPositioned { centre = it.boundsInWindow().center }
            .clickable { onReaction(reaction, centre) }
            .testTag("reel_reaction_" + reaction.name.lowercase())
    )
}
