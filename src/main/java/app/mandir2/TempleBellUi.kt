/*
 * Draws a tappable temple bell image that swings like a pendulum and plays a bell sound. A tap and
 * a false-to-true change of showSparkles both go through playBellAndRing, which gives haptic
 * feedback, restarts the player, runs the swing through animateBellRing and only then calls
 * onClick. A true isRinging swings the bell with no sound. One remembered Animatable holds the
 * angle that the graphics layer reads.
 */
package app.mandir2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import app.analytics8.VideoPlayer
import modifiers.noRippleClickable
import org.jetbrains.compose.resources.painterResource
import app.strings.Res
import app.strings.img_bell_image

val containerSize = 160.dp
val iconSize = 40.dp

@Composable
fun TempleBellCard(
    modifier: Modifier,
    leftIcon: Boolean = false,
    rightIcon: Boolean = false,
    showSparkles: Boolean,
    isRinging: Boolean,
    player: VideoPlayer?,
    onClick: (() -> Unit)? = null,
    fetchMedia: (String) -> String,
) {
    // Remembered so the angle in degrees survives recomposition. Every swing path drives this same
    // instance, and a new animateTo on it cancels the one in progress.
    val rotation = remember { Animatable(0f) }
    // Click handlers are not suspending, so taps launch their swing here. This scope is cancelled
    // when the card leaves composition.
    val scope = rememberCoroutineScope()
    val hapticFeedback = LocalHapticFeedback.current

    // Swing direction depends on which side the bell hangs
    val swingDirection = if (rightIcon) -1f else 1f

    // Swing whenever ringing starts
    LaunchedEffect(isRinging) {
        // The effect restarts on every change of isRinging. A change while swinging cancels the
        // running swing where it stands, and a change to false does nothing else.
        if (isRinging) animateBellRing(rotation, swingDirection)
    }

    // Ring with sound when triggered from outside
    LaunchedEffect(showSparkles) {
        // isRinging is read when the effect starts, so a bell that is already ringing is not rung
        // again. showSparkles turning false does nothing.
        if (showSparkles && !isRinging) {
            playBellAndRing(hapticFeedback, player, rotation, onClick, fetchMedia, swingDirection)
        }
    }

    val bellPainter = painterResource(Res.drawable.img_bell_image)
    val bellInteraction = remember { MutableInteractionSource() }
    Image(
        painter = bellPainter,
        contentDescription = "Temple Bell",
        modifier = modifier
            .width(iconSize)
            .height(containerSize)
            .noRippleClickable(bellInteraction, !isRinging) {
                scope.launch {
                    playBellAndRing(hapticFeedback, player, rotation, onClick, fetchMedia, swingDirection)
                }
            }
            .graphicsLayer {
                // Reading rotation.value inside graphicsLayer updates only the draw layer on each
                // animation frame, without recomposing the Image.
                rotationZ = rotation.value
                // Mirror the bell for the left-hand variant
                scaleX = if (leftIcon) -1f else 1f
                // Rotating about the centre makes the image pivot around its middle, not its top
                // edge.
                transformOrigin = TransformOrigin.Center
            }
            .testTag("mandir_bells_img_bell_image"),
        contentScale = ContentScale.Fit,
    )
}

/**
 * Animates the bell ring with smooth pendulum swing.
 */
suspend fun animateBellRing(
    rotation: Animatable<Float, AnimationVector1D>,
    direction: Float,
) {
    // Each call suspends until it finishes, so the five steps run in order over
    // 400+500+400+300+250 = 1850 ms. The 1.56 control point in the first easing overshoots past 15
    // degrees. With direction -1 the targets become -15, 18, -10, 6, 0.
    rotation.animateTo(15f * direction, animationSpec = tween(400, easing = CubicBezierEasing(0.34f, 1.56f, 0.64f, 1f)))
    rotation.animateTo(-18f * direction, animationSpec = tween(500, easing = CubicBezierEasing(0.42f, 0f, 0.58f, 1f)))
    rotation.animateTo(10f * direction, animationSpec = tween(400, easing = CubicBezierEasing(0.42f, 0f, 0.58f, 1f)))
    rotation.animateTo(-6f * direction, animationSpec = tween(300, easing = CubicBezierEasing(0.42f, 0f, 0.58f, 1f)))
    rotation.animateTo(0f, animationSpec = tween(250, easing = CubicBezierEasing(0.42f, 0f, 1f, 1f)))
}

/**
 * Gives haptic feedback, starts the bell sound, then swings the bell and notifies when done.
 */
suspend fun playBellAndRing(
    hapticFeedback: HapticFeedback,
    player: VideoPlayer?,
    rotation: Animatable<Float, AnimationVector1D>,
    onClick: (() -> Unit)?,
    fetchMedia: (String) -> String,
    direction: Float,
) {
    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
    player?.let { vp ->
        if (vp.currentUrl.value == null) {
            // The URL is set only when the player has none, so the first ring loads it and later
            // rings reuse the loaded media.
            vp.setUrl(fetchMedia("https://cdn.bellapp.example/aura/audio/e5ba26d5_de73_4106_8fe9_b5b52f6a2298.mp3"))
        }
        // Rewinding to 0 restarts the sound from its beginning on every ring.
        vp.seekTo(0L)
        vp.play()
    }
    // Halts any swing in progress so that the new one starts from the current angle.
    rotation.stop()
    animateBellRing(rotation, direction)
    // Runs only after the full swing completes; if the coroutine is cancelled first, onClick is
    // never called. A null player skips the sound but the bell still swings.
    onClick?.invoke()
}
