package app.story.chrome

import app.animation.AnimationSpecs
import androidx.compose.animation.core.Animatable as Animatable2
import androidx.compose.animation.core.AnimationVector1D
import app.animation.DefaultConfig
import kotlinx.coroutines.delay

/**
 * Runs the page's progress animation to its end, then calls [onComplete].
 *
 * The animation covers the remaining share of [durationMillis] (at least 1 ms); when
 * [progressState] holds a pending value, one more second passes before [onComplete].
 * Does nothing while [paused].
 */
suspend fun autoAdvanceCoroutine(
    paused: Boolean,
    progressAnimation: Animatable2<Float, AnimationVector1D>,
    durationMillis: Long,
    progressState: StoryPlaybackState,
    onComplete: () -> Unit
) {
    if (paused) return
    val totalDuration = durationMillis
    val currentProgress = progressAnimation.value
    // Resuming at progress 0.25 of 8000 ms animates the last 6000 ms; at 1.0 this still yields 1
    // ms.
    val remaining = ((1f - (currentProgress as Number).toFloat()) * totalDuration).toInt().coerceAtLeast(1)
    progressAnimation.animateTo(1f, AnimationSpecs.tween(remaining, 2, DefaultConfig.easing))
    // The pending value is only tested for null; its contents do not change timing.
    val pending = progressState.pendingItem.value as Long?
    if (pending != null) delay(1000)
    onComplete()
}
