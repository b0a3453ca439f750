/*
 * Draws an onboarding tooltip over a scrim. It picks a side from the anchor's width and position,
 * clamps the card inside the canvas, then lays out an arrow and a TooltipCard that point at the
 * anchor. All pixel sizes come from dp through the given density. The card's action always calls
 * onAction(true), and progressState.value is read during composition, so the card follows the
 * animation.
 */
package app.mandir2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.serialization.companions.OnboardingStepResponse

class TooltipOverlayContent(
    val density: Density,
    val anchorBounds: Rect?,
    val modifier: OnboardingStepResponse,
    val titleRes: Int,
    val maxLines: Int,
    val progressState: Animatable<Float, AnimationVector1D>,
    val onAction: (Boolean) -> Unit
) {

    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        with(density) {
            val canvasWidthPx = scope.maxWidth.toPx()
            val canvasHeightPx = scope.maxHeight.toPx()
            // The scrim gets the measured bounds, possibly null, not the fallback below.
            SpotlightScrim(anchorBounds, Modifier.testTag("mandir_onboarding_tooltip_overlay_scrim"))
            // Without measured bounds, point at a thin spot in the horizontal centre, 40% down
            val anchor = anchorBounds ?: Rect(
                canvasWidthPx / 2f - 1f,
                canvasHeightPx * 0.4f,
                canvasWidthPx / 2f + 1f,
                canvasHeightPx * 0.4f
            )
            val cardWidthPx = TooltipCardWidth.toPx()
            val arrowWidthPx = TooltipArrowWidth.toPx()
            val arrowHeightPx = TooltipArrowHeight.toPx()
            val edgePaddingPx = 16.dp.toPx()
            val arrowGapPx = 4.dp.toPx()
            val anchorCenterX = anchor.center.x
            val anchorCenterY = anchor.center.y

            // A wide anchor gets the tooltip below it; otherwise it goes on the side with more room
            val direction = if (anchor.right - anchor.left > 0.6f * canvasWidthPx) {
                TooltipDirection.UP
            } else if (anchorCenterX < canvasWidthPx / 2f) {
                TooltipDirection.LEFT
            } else {
                TooltipDirection.RIGHT
            }

            val tooltipX: Float
            val tooltipY: Float
            when (direction) {
                TooltipDirection.UP -> {
                    // UP centres the card under the anchor, clamped 16 dp from both edges. The
                    // canvas must be at least the card width plus 32 dp wide, or coerceIn throws
                    // on the empty range.
                    tooltipX = (anchorCenterX - cardWidthPx / 2f)
                        .coerceIn(edgePaddingPx, canvasWidthPx - cardWidthPx - edgePaddingPx)
                    tooltipY = anchor.bottom + arrowGapPx
                }
                TooltipDirection.LEFT -> {
                    // LEFT puts the card to the right of the anchor, with the arrow first in the
                    // row. Its x is only capped, so that the card plus arrow end 16 dp before the
                    // right edge.
                    tooltipX = (anchor.right + arrowGapPx)
                        .coerceAtMost(canvasWidthPx - cardWidthPx - arrowWidthPx - edgePaddingPx)
                    // The card's top starts 82 dp above the anchor centre and is kept between 16
                    // dp and 180 dp above the bottom. A canvas under 196 dp tall makes that range
                    // empty, and coerceIn throws.
                    tooltipY = (anchorCenterY - 82.dp.toPx())
                        .coerceIn(edgePaddingPx, canvasHeightPx - 180.dp.toPx())
                }
                TooltipDirection.RIGHT -> {
                    // RIGHT mirrors LEFT: the card and arrow sit to the left of the anchor, at
                    // least 16 dp from the left edge.
                    tooltipX = (anchor.left - cardWidthPx - arrowWidthPx - arrowGapPx)
                        .coerceAtLeast(edgePaddingPx)
                    tooltipY = (anchorCenterY - 82.dp.toPx())
                        .coerceIn(edgePaddingPx, canvasHeightPx - 180.dp.toPx())
                }
            }

            // A side arrow is offset by the anchor centre's distance below the card top, less half
            // the arrow height, clamped to 24 to 140 dp. For example, at density 1 with centre
            // 300, top 218 and arrow height 12, the result 76 stays as is. UP passes its
            // horizontal offset to TooltipArrowUp instead.
            val arrowOffsetPx = when (direction) {
                TooltipDirection.UP -> 0f
                else -> (anchorCenterY - tooltipY - arrowHeightPx / 2f)
                    .coerceIn(24.dp.toPx(), 140.dp.toPx())
            }

            when (direction) {
                TooltipDirection.UP -> Column(
                    modifier = Modifier.offset { IntOffset(tooltipX.toInt(), tooltipY.toInt()) }
                ) {
                    // The up arrow gets the anchor centre's x measured from the card's left edge.
                    TooltipArrowUp(anchorCenterX - tooltipX, cardWidthPx)
                    TooltipCard(modifier, titleRes, maxLines, progressState.value, { onAction(true) })
                }
                TooltipDirection.LEFT -> Row(
                    modifier = Modifier.offset { IntOffset(tooltipX.toInt(), tooltipY.toInt()) },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TooltipSideArrow(TooltipDirection.LEFT, arrowOffsetPx)
                    TooltipCard(modifier, titleRes, maxLines, progressState.value, { onAction(true) })
                }
                TooltipDirection.RIGHT -> Row(
                    modifier = Modifier.offset { IntOffset(tooltipX.toInt(), tooltipY.toInt()) },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    TooltipCard(modifier, titleRes, maxLines, progressState.value, { onAction(true) })
                    TooltipSideArrow(TooltipDirection.RIGHT, arrowOffsetPx)
                }
            }
        }
    }
}
