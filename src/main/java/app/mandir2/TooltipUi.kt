/*
 * Shows a timed onboarding tooltip over the screen: a dark scrim with a rounded cut-out around an
 * anchor rectangle, a white card with a step counter, a progress bar, an HTML title and a
 * call-to-action button, and a triangular arrow pointing at the anchor. OnboardingTooltip holds
 * one 0-to-1 Animatable that is reset on each step and runs for 5 seconds before calling
 * onAdvance(true). The card's progress bar reads that value, the button calls onAdvance(true), and
 * a tap on the overlay calls onAdvance(false). The card's position is computed in pixels from the
 * anchor and the box's constraints, so anchor must be in the box's pixel space. The card and arrow
 * are then laid out in a Column or Row offset to that point.
 */
package app.mandir2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui6.HtmlParser
import app.modifier.clickableWithInteraction
import app.serialization.companions.OnboardingStepResponse
import app.ui.button.ButtonContent
import app.ui.button.ButtonSizeDp
import app.ui.button.ButtonVariant
import text.AppText as PujaText
import org.slf4j.helpers.q_2.h

/** Where the onboarding tooltip stands against its anchor: below it, or to its right or left. */
enum class TooltipDirection { UP, LEFT, RIGHT }

object TooltipUi {
    val TooltipWidth = 240.dp
    val TooltipCornerRadius = 16.dp
    /**
     * Padding is tied to the corner radius, and ArrowWidth below is tied to the padding, so
     * changing the radius also resizes both.
     */
    val TooltipPadding = TooltipCornerRadius
    val ProgressBarWidth = 64.dp
    val ProgressBarHeight = 4.dp
    val ArrowWidth = TooltipPadding
    val ArrowHeight = 18.dp
    val ShadowColor = Color(0x99F9A3C6)
    val ProgressColor = Color(0xFFE6327A)
    val StepIndexColor = Color(0xFF6B7280)
    val ProgressTrackColor = Color(0xFFE5E7EB)
    val TitleTextColor = Color(0xFF141414)

    /**
     * The Boolean given to onAdvance is true for timeout or a button tap and false for a tap on
     * the overlay.
     */
    @Composable
    fun OnboardingTooltip(
        stepData: OnboardingStepResponse,
        currentStep: Int,
        totalSteps: Int,
        anchor: Rect,
        onAdvance: (Boolean) -> Unit,
        modifier: Modifier = Modifier
    ) {
        val density = LocalDensity.current
        // Not keyed, so one Animatable lives across steps; the effect below resets it instead of
        // recreating it.
        val progress = remember { Animatable(0f) }
        // Restarts the step timer whenever the step changes
        LaunchedEffect(currentStep) {
            progress.snapTo(0f)
            progress.animateTo(1f, tween(durationMillis = 5000, easing = LinearEasing))
            // Reached only when the 5-second animation completes. A step change or leaving
            // composition cancels the effect inside animateTo, so a stale step never advances.
            onAdvance(true)
        }
        val interactionSource = remember { MutableInteractionSource() }
        // The whole box is clickable, so a tap anywhere on the overlay reports false.
        val cardModifier = Modifier
            .testTag("mandir_onboarding_tooltip_overlay")
            .fillMaxSize()
            .clickableWithInteraction(interactionSource, false) { onAdvance(false) }
        // The scrim around the anchor, then the card and its arrow beside it, placed in pixels of
        // the box (the compiled content lambda, app/mandir2/TooltipOverlayContent.kt).
        BoxWithConstraints(modifier = cardModifier) {
            with(density) {
                val canvasWidthPx = maxWidth.toPx()
                val canvasHeightPx = maxHeight.toPx()
                // Drawn first so the card and arrow, emitted later in the box, appear above the
                // scrim.
                SpotlightScrim(anchor, Modifier.testTag("mandir_onboarding_tooltip_overlay_scrim"))
                val cardWidthPx = TooltipWidth.toPx()
                val arrowWidthPx = ArrowWidth.toPx()
                val arrowHeightPx = ArrowHeight.toPx()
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
                // Below the anchor the card is centred on it within 16 dp of both edges; beside it,
                // its top starts 82 dp above the anchor's centre, kept 180 dp above the bottom edge.
                val tooltipX = when (direction) {
                    // At density 3 on a 1080 px canvas, an anchor centred at 540 gives 540 - 360 =
                    // 180, which lies inside the range 48 to 312 and is kept.
                    TooltipDirection.UP -> (anchorCenterX - cardWidthPx / 2f)
                        .coerceIn(edgePaddingPx, canvasWidthPx - cardWidthPx - edgePaddingPx)
                    // LEFT means the card sits right of the anchor with its arrow on the card's
                    // left. RIGHT puts the card left of the anchor with the arrow on its right.
                    TooltipDirection.LEFT -> (anchor.right + arrowGapPx)
                        .coerceAtMost(canvasWidthPx - cardWidthPx - arrowWidthPx - edgePaddingPx)
                    TooltipDirection.RIGHT -> (anchor.left - cardWidthPx - arrowWidthPx - arrowGapPx)
                        .coerceAtLeast(edgePaddingPx)
                }
                // Below the anchor, the y position is not clamped to the canvas height.
                val tooltipY = if (direction == TooltipDirection.UP) {
                    anchor.bottom + arrowGapPx
                } else {
                    (anchorCenterY - 82.dp.toPx()).coerceIn(edgePaddingPx, canvasHeightPx - 180.dp.toPx())
                }
                // The side arrow's distance from the card top to the anchor's centre, kept on the card.
                val arrowOffsetPx = (anchorCenterY - tooltipY - arrowHeightPx / 2f).coerceIn(24.dp.toPx(), 140.dp.toPx())
                // The lambda form reads the pixel values at placement; toInt truncates fractions.
                val offset = Modifier.offset { IntOffset(tooltipX.toInt(), tooltipY.toInt()) }
                when (direction) {
                    TooltipDirection.UP -> Column(modifier = offset) {
                        // The arrow's x is passed relative to the card's left edge, with the card
                        // width as the span it must stay within.
                        TooltipArrowUp(anchorCenterX - tooltipX, cardWidthPx)
                        TooltipCardContent(stepData, currentStep, totalSteps, progress.value) { onAdvance(true) }
                    }
                    TooltipDirection.LEFT -> Row(modifier = offset, verticalAlignment = Alignment.CenterVertically) {
                        TooltipArrowHorizontal(ArrowDirection.Left, arrowOffsetPx)
                        TooltipCardContent(stepData, currentStep, totalSteps, progress.value) { onAdvance(true) }
                    }
                    // The card comes first here so the arrow ends up between the card and the
                    // anchor on its left.
                    TooltipDirection.RIGHT -> Row(modifier = offset, verticalAlignment = Alignment.CenterVertically) {
                        TooltipCardContent(stepData, currentStep, totalSteps, progress.value) { onAdvance(true) }
                        TooltipArrowHorizontal(ArrowDirection.Right, arrowOffsetPx)
                    }
                }
            }
        }
    }

    /** Dims the whole box but for a rounded cut-out around [spotlightRect] (app/mandir2/SpotlightScrim.java). */
    @Composable
    fun SpotlightScrim(spotlightRect: Rect?, modifier: Modifier) {
        Canvas(modifier.fillMaxSize().testTag("mandir_spotlight_scrim_canvas")) {
            // With no rectangle, the whole canvas is dimmed with no cut-out.
            if (spotlightRect == null) {
                drawRect(SpotlightColor)
                return@Canvas
            }
            // The cut-out extends 4 dp beyond the rectangle on every side.
            val padding = 4.dp.toPx()
            // Bounds wider than half the canvas get 12 dp corners; narrower ones get pill-shaped ends.
            val radius = if (spotlightRect.width > size.width * 0.5f) 12.dp.toPx() else (padding * 2 + spotlightRect.width) / 2f
            // Example for the pill case: a 100 px wide rectangle with 12 px padding gives radius
            // (24 + 100) / 2 = 62, half the 124 px padded width.
            val path = Path().apply {
                addRoundRect(
                    RoundRect(
                        spotlightRect.left - padding, spotlightRect.top - padding,
                        spotlightRect.right + padding, spotlightRect.bottom + padding, radius, radius
                    )
                )
            }
            // Difference clipping draws the dim colour everywhere outside the path, so the anchor
            // stays undimmed.
            clipPath(path, ClipOp.Difference) { this@Canvas.drawRect(SpotlightColor) }
        }
    }

    val SpotlightColor = Color(0xCC000000)

    /**
     * Fixed at TooltipWidth, so the width used for placement in OnboardingTooltip matches the
     * drawn card.
     */
    @Composable
    fun TooltipCardContent(
        stepData: OnboardingStepResponse,
        currentStep: Int,
        totalSteps: Int,
        progress: Float,
        onCtaClick: () -> Unit
    ) {
        // The shadow comes before the clip so it is not cut off, and the background comes before
        // the padding so the white fills the padded area.
        Column(
            modifier = Modifier
                .width(TooltipWidth)
                .shadow(
                    8.dp,
                    RoundedCornerShape(TooltipCornerRadius),
                    ambientColor = ShadowColor,
                    spotColor = ShadowColor
                )
                .clip(RoundedCornerShape(TooltipCornerRadius))
                .background(Color.White)
                .padding(TooltipPadding),
            verticalArrangement = Arrangement.spacedBy(TooltipPadding)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Shown 1-based: currentStep 0 of 3 reads "1/3".
                PujaText(
                    text = "${currentStep + 1}/$totalSteps",
                    style = { it.labelSmall },
                    modifier = Modifier.testTag("mandir_tooltip_card_current_index_1_total_steps"),
                    color = StepIndexColor
                )
                TimerProgressBar(progress)
            }
            // Keyed on the title, so the HTML is parsed again only when the title changes.
            Text(
                remember(stepData.title) { HtmlParser.parseHtml(stepData.title) },
                modifier = Modifier.testTag("mandir_tooltip_card_annotated_title"),
                color = TitleTextColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 22.sp
            )
            val iconResId: String?
            val variant: ButtonContent
            // A trailing icon wins over a leading one, so when both are set only the trailing icon
            // is used.
            when {
                stepData.cta.trailingIcon != null -> {
                    val key = stepData.cta.trailingIcon
                    iconResId = key
                    variant = ButtonContent.IconTrailing
                }
                stepData.cta.leadingIcon != null -> {
                    val key = stepData.cta.leadingIcon
                    iconResId = key
                    variant = ButtonContent.IconLeading
                }
                else -> {
                    iconResId = null
                    variant = ButtonContent.TextOnly
                }
            }
            h(
                text = stepData.cta.text ?: "",
                onClick = onCtaClick,
                modifier = Modifier.fillMaxWidth().testTag("mandir_onboarding_tooltip_cta"),
                variant = ButtonVariant.Primary,
                size = ButtonSizeDp.MD_40,
                content = variant,
                iconUrl = iconResId
            )
        }
    }

    @Composable
    fun TooltipArrowHorizontal(direction: ArrowDirection, cardCenterY: Float) {
        // Converts the pixel offset to dp and uses it as top padding, so the triangle starts that
        // far below the top of its slot in the row.
        val topOffset = with(LocalDensity.current) { cardCenterY.toDp() }
        val resolvedModifier = Modifier
            .padding(top = topOffset)
            .size(ArrowWidth, ArrowHeight)
            .testTag("mandir_tooltip_arrow_horizontal_canvas")
        Canvas(modifier = resolvedModifier) {
            val path = Path().apply {
                // The Left shape has its tip at the middle of the left edge, pointing back at an
                // anchor on the card's left; the Right shape mirrors it.
                if (direction == ArrowDirection.Left) {
                    moveTo(size.width, 0f)
                    lineTo(0f, size.height / 2)
                    lineTo(size.width, size.height)
                } else {
                    moveTo(0f, 0f)
                    lineTo(size.width, size.height / 2)
                    lineTo(0f, size.height)
                }
                close()
            }
            drawPath(path, Color.White)
        }
    }

    /**
     * anchor is an x offset from the card's left edge. For example, 360 px at density 3 is 120 dp,
     * minus 8 dp is 112 dp, which is inside the range 16 to 208 dp for a 240 dp width and is kept.
     */
    @Composable
    fun TooltipArrowUp(anchor: Float, screenWidth: Float) {
        val currentDensity = LocalDensity.current
        val minOffset = 16.dp
        val screenWidthDp = with(currentDensity) { screenWidth.toDp() }
        val arrowWidth = ArrowWidth
        val anchorOffset = with(currentDensity) { anchor.toDp() } - arrowWidth / 2
        // Keeps the arrow under the anchor but away from both screen edges
        val clampedOffset = anchorOffset.coerceIn(minOffset, screenWidthDp - arrowWidth - minOffset)
        val resolvedModifier = Modifier
            .padding(start = clampedOffset)
            .size(arrowWidth, ArrowHeight)
            .testTag("mandir_tooltip_arrow_up_canvas")
        Canvas(modifier = resolvedModifier) {
            val path = Path().apply {
                // The tip is at the top centre, pointing up at the anchor above the card.
                moveTo(size.width / 2, 0f)
                lineTo(size.width, size.height)
                lineTo(0f, size.height)
                close()
            }
            drawPath(path, Color.White)
        }
    }

    /**
     * The fill width is the progress fraction of the track: 0.5 fills 32 of 64 dp. Values outside
     * 0 to 1 are clamped, and the 200 dp corner radius fully rounds both ends at 4 dp high.
     */
    @Composable
    fun TimerProgressBar(progress: Float) {
        Box(
            modifier = Modifier
                .testTag("mandir_timer_progress_bar_root")
                .width(ProgressBarWidth)
                .height(ProgressBarHeight)
                .clip(RoundedCornerShape(200.dp))
                .background(ProgressTrackColor)
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth(progress.coerceIn(0f, 1f))
                    .height(ProgressBarHeight)
                    .clip(RoundedCornerShape(200.dp))
                    .background(ProgressColor)
            )
        }
    }
}
