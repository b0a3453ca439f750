/*
 * Draws a reel's video area and the pause overlay on top of it. showThumbnail stacks the player
 * view and, on phones, a thumbnail in a top-aligned box limited to portrait 9:16 or narrower.
 * showPausedOverlay draws at most one centered indicator, chosen from the pause flags by priority
 * and shifted up by the shared offset.
 */
package app.reels.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.strings.Res
import app.strings.retry
import image.ImageHeader
import app.player2.PlayerController
import app.player2.renderExoPlayer
import app.theme.OpacityColors
import app.ui.state2.BackgroundColor
import app.ui.state2.PausedIndicator
import text.AppText as Text
import org.jetbrains.compose.resources.stringResource

// Vertical shift applied to the overlay content
val offset = (-50).dp

@Composable
fun BoxScope.showThumbnail(
    player: PlayerController?,
    thumbnailUrl: String,
    aspect: Float,
    miniMode: Boolean,
    isTablet: Boolean
) {
    // The box's ratio is clamped. A 3:4 video (0.75) becomes 0.5625, a 16:9 video (1.78) also
    // becomes 0.5625, and a 9:20 video (0.45) keeps 0.45.
    val maxAspect = 9f / 16f
    val cropped = minOf(aspect, maxAspect)
    // In mini mode the box fills the parent and ignores the aspect. Otherwise it takes the clamped
    // ratio, while the children inside still use the unclamped aspect.
    val halfHeight = if (miniMode) Modifier.fillMaxSize(1f) else Modifier.aspectRatio(cropped)

    Box(
        modifier = halfHeight.align(Alignment.TopCenter)
    ) {
        // The thumbnail is drawn after the player in the same centered slot, so when shown it
        // covers the video frame.
        // The player view fits the video in its box (its default resize mode)
        player?.let { renderExoPlayer(it, Modifier.aspectRatio(aspect).align(Alignment.Center)) }
        // The thumbnail is skipped on tablets and when the URL is blank, which leaves only the
        // player visible.
        if (!isTablet && thumbnailUrl.isNotBlank())
            ImageHeader(thumbnailUrl, null, Modifier.aspectRatio(aspect).align(Alignment.Center))
    }
}

@Composable
fun BoxScope.showPausedOverlay(
    isPausedByUser: Boolean,
    isHoldActive: Boolean,
    onPausedClick: () -> Unit,
    isPlayerVisuallyPaused: Boolean,
    modifier: Modifier
) {
    // Branches are tested in order, so a user pause hides the hold indicator and the spinner. When
    // all three flags are false, nothing is drawn.
    when {
        isPausedByUser -> {
            // RoundedCornerShape(50) rounds each corner by 50 percent of the shorter side, which
            // gives a pill behind the half-transparent text.
            Text(
                text = stringResource(Res.string.retry),
                onTextLayout = {},
                modifier = Modifier
                    .align(Alignment.Center)
                    .offset(y = offset)
                    .background(BackgroundColor.copy(alpha = 0.5f), RoundedCornerShape(50))
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                color = OpacityColors.opaqueWhite
            )
        }

        isHoldActive -> {
            // This is the only branch that uses the caller's modifier. It is appended after the
            // alignment and offset.
            PausedIndicator(
                onPausedClick,
                Modifier.align(Alignment.Center).offset(y = offset).then(modifier)
            )
        }

        // Shown only when the player looks paused but neither a user pause nor a hold is active.
        isPlayerVisuallyPaused -> {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center).offset(y = offset).size(48.dp),
                color = OpacityColors.opaqueWhite
            )
        }
    }
}
