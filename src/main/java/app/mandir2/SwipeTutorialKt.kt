/*
 * Covers the screen with a dimmed overlay that plays a swipe tutorial animation above an
 * instruction line. The animation bytes are loaded asynchronously for the given tutorial type, and
 * nothing is drawn in the animation slot until they arrive. The tutorial ends either when the
 * animation stops or when the user taps anywhere. Both paths go through one guarded callback, so
 * onComplete fires at most once. All state is keyed on the type, so switching types clears the
 * loaded bytes and the completion flag and starts a fresh load.
 */
package app.mandir2

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.gesture.RiveAnimationSource
import text.AppText
import app.components.RiveAnimation
import app.uicommon.RiveFit
import app.uicommon.appClickable
import org.jetbrains.compose.resources.stringResource

val swipeTutorialScrimColor = Color.Black.copy(alpha = 0.6f)

@Composable
fun SwipeTutorialOverlay(type: RiveAnimationSource, onComplete: () -> Unit, modifier: Modifier = Modifier) {
    // Null means the bytes are still loading; the animation is only composed once this holds a
    // value.
    val animationBytes = remember(type) { mutableStateOf<ByteArray?>(null) }
    // Guard flag read and set by finish, so a tap arriving after the animation has stopped (or the
    // reverse) does not report completion twice.
    val completed = remember(type) { mutableStateOf(false) }
    // Reports completion only once per tutorial type
    val finish: () -> Unit = remember(type) {
        {
            if (!completed.value) {
                completed.value = true
                onComplete()
            }
        }
    }
    // Keyed on type, so a new type cancels the running load and starts another; the result is
    // written into state, which triggers recomposition.
    LaunchedEffect(type) {
        animationBytes.value = type.loadAnimationBytes()
    }
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(swipeTutorialScrimColor)
            .testTag("mandir_swipe_tutorial_overlay"),
        contentAlignment = Alignment.Center
    ) {
        // Composed before the full-size touch box, so that box is drawn on top and takes every
        // tap, including taps on the animation and text.
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            val bytes = animationBytes.value
            if (bytes != null) {
                // Autoplay is on, so the animation starts playing on its own from this call.
                RiveAnimation(
                    modifier = Modifier
                        .size(280.dp)
                        .testTag("mandir_swipe_tutorial_overlay_animation"),
                    bytes = bytes,
                    fit = RiveFit.CONTAIN,
                    autoplay = true,
                    onStop = { finish() }
                )
            }
            // The spacer and text are laid out even while the bytes are still loading, so the
            // instruction is visible before the animation appears.
            Spacer(Modifier.height(24.dp))
            // The instruction string comes from the tutorial type, so each type carries its own
            // text.
            AppText(
                text = stringResource(type.getInstructionRes()),
                style = { it.titleMedium },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 32.dp)
                    .testTag("mandir_swipe_tutorial_overlay_instruction_res"),
                color = Color.White,
                textAlign = TextAlign.Center
            )
        }
        // Catches any tap on the overlay and ends the tutorial
        Box(
            modifier = Modifier
                .fillMaxSize()
                .appClickable(
                    interactionSource = remember { MutableInteractionSource() },
                    ripple = false
                ) { finish() }
                .testTag("mandir_swipe_tutorial_touch_interceptor")
        )
    }
}
