/*
 * Shows one prompt's text as a pill-shaped bubble that springs in, stays for three seconds,
 * animates out and then calls onFinished. A single Animatable drives that whole sequence from one
 * LaunchedEffect, and the graphicsLayer reads its value to derive width scale, height scale and
 * alpha through separate easing curves. The fill is a vertical gradient between two theme colors.
 */
package app.reels.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import app.reels.ReelPrompt as PromptData
import app.theme.LocalAppTheme
import androidx.compose.material3.Text
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.draw.shadow
import app.ui.theme.OverlayColors
import kotlinx.coroutines.delay

/** Renders a single floating prompt bubble for [prompt] and calls [onFinished] once its animation has ended. */
@Composable
fun showPrompt(
    prompt: PromptData,
    onFinished: () -> Unit,
    modifier: Modifier,
) {
    // The effect below starts only once, so it reads this holder to call the latest onFinished
    // rather than the one from the first composition.
    val currentOnFinished by rememberUpdatedState(onFinished)

    // Single Animatable: 0 → 1 while entering, 1 → 0 while leaving.
    val exitFraction = remember { Animatable(0f) }

    // Keyed on Unit, the sequence runs once per entry into composition and is not restarted by a
    // new prompt; if it is cancelled mid-animation, onFinished is never reached.
    LaunchedEffect(Unit) {
        // Enter.
        exitFraction.animateTo(
            1f,
            animationSpec = spring(
                dampingRatio = 0.7f,
                stiffness = Spring.StiffnessMedium,
            ),
        )
        // Dwell.
        delay(3_000L)
        // Exit.
        exitFraction.animateTo(
            0f,
            animationSpec = tween(
                durationMillis = 250,
                easing = EASE_IN_OUT,
            ),
        )
        currentOnFinished()
    }

    // Prompt fill gradient, rebuilt when the theme color changes.
    val promptFill = LocalAppTheme.current.colors.promptFill
    val primaryText = LocalAppTheme.current.colors.primaryText
    // Keyed on both colors so the brush is rebuilt when either changes; promptFill sits at 14.6%
    // of the height and primaryText at 87.7%, blending between them.
    val fillBrush = remember(promptFill, primaryText) {
        Brush.verticalGradient(
            0.146f to promptFill,
            0.887f to primaryText,
        )
    }

    // A null text renders as an empty bubble instead of failing.
    val text = prompt.text ?: ""
    Text(
        text = text,
        color = TEXT_COLOR,
        modifier = modifier
            // Scale from the bottom-center origin so the bubble grows upwards.
            .graphicsLayer {
                // On exit t runs back to 0, so width, height and alpha retrace their curves in
                // reverse; at t = 0 drawWithContent below also skips drawing the text.
                val t = exitFraction.value
                // Width overshoots: up to t = 0.6 it eases from 0 to 1.08, then shrinks linearly
                // to 1 at t = 1; at t = 0.8, lerp(1.08, 1, 0.5) gives 1.04.
                scaleX = when {
                    t <= 0.6f -> EASE_OUT.transform(t / 0.6f) * 1.08f
                    else -> lerp(1.08f, 1f, (t - 0.6f) / 0.4f)
                }
                scaleY = ENTER_SPRING.transform(t)
                // Both y control points of the fade curve are 0, so alpha stays low for most of
                // the range and reaches 1 only at t = 1.
                alpha = FADE_CURVE.transform(t)
                transformOrigin = TransformOrigin(0.5f, 1f)
            }
            .shadow(10.dp, CircleShape, ambientColor = OverlayColors.shadow.copy(alpha = 0.6f), spotColor = OverlayColors.shadow.copy(alpha = 0.6f))
            .background(fillBrush, CircleShape)
            .drawWithContent { if (exitFraction.value > 0f) drawContent() }
            .padding(horizontal = 12.48.dp, vertical = 7.8.dp),
        maxLines = 1,
        onTextLayout = {},
    )
}

/** Cubic-bezier(0, 0, .15, 1) easing for the bubble height. */
private val ENTER_SPRING = CubicBezierEasing(0.0f, 0.0f, 0.15f, 1.0f)

/** Cubic-bezier(.37, 0, .63, 1) easing for the first part of the width growth. */
private val EASE_OUT = CubicBezierEasing(0.37f, 0.0f, 0.63f, 1.0f)

/** Cubic-bezier(.11, 0, .5, 0) easing for the fade. */
private val FADE_CURVE = CubicBezierEasing(0.11f, 0.0f, 0.50f, 0.0f)

/** Cubic-bezier(.42, 0, .58, 1) easing for the exit. */
private val EASE_IN_OUT = CubicBezierEasing(0.42f, 0.0f, 0.58f, 1.0f)

/** Prompt text color. */
private val TEXT_COLOR = Color(0xFFFFFBEB)
