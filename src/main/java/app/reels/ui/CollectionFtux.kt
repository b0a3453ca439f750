package app.reels.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.timer.ReelsAnalytics
import kotlin.math.roundToInt

private const val FTUX_SECTION = "collection_ftux"

/**
 * Whether the collection hint shows: the hint is pending ([showPrompts]), the reel plays, has a
 * collection, is not fullscreen, and both the screen and the collection chip are laid out. While
 * the reel plays, the analytics learn whether the hint is up, and its impression is logged when it
 * comes up.
 */
@Composable
fun rememberShowCollectionFtux(
    showPrompts: Boolean,
    playbackEnabled: Boolean,
    hasCollection: Boolean,
    inFullscreen: Boolean,
    containerBounds: LayoutCoordinates?,
    chipBounds: LayoutCoordinates?,
    analytics: ReelsAnalytics,
): Boolean {
    val show = showPrompts && playbackEnabled && hasCollection && !inFullscreen &&
        containerBounds != null && chipBounds != null
    LaunchedEffect(playbackEnabled, show) {
        if (playbackEnabled) {
            analytics.isFtuxTooltipActive = show
            if (show) analytics.startTooltip(FTUX_SECTION, "collection_chip")
        }
    }
    return show
}

/**
 * The collection hint: the screen dimmed, with the collection's [title] over the chip. A tap on it
 * opens the collection; a tap anywhere else dismisses the hint.
 */
@Composable
fun CollectionFtuxOverlay(
    show: Boolean,
    containerBounds: LayoutCoordinates?,
    chipBounds: LayoutCoordinates?,
    title: String,
    analytics: ReelsAnalytics,
    onCollectionClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    if (!show || containerBounds == null || chipBounds == null) return
    val chipOffset = containerBounds.localPositionOf(chipBounds, Offset.Zero)
    Box(
        Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)).testTag("reel_collection_ftux")
            .clickable {
                analytics.dismissTooltip(FTUX_SECTION)
                onDismiss()
            }
    ) {
        Text(
            text = title,
            color = Color.Black,
            modifier = Modifier
                .offset { IntOffset(chipOffset.x.roundToInt(), chipOffset.y.roundToInt()) }
                .background(Color.White, RoundedCornerShape(16.dp))
                .clickable {
                    analytics.completeTooltip(FTUX_SECTION)
                    onCollectionClick()
                }
                .padding(horizontal = 12.dp, vertical = 6.dp),
        )
    }
}
