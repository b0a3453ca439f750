/*
 * Runs one of three coroutine animations, picked by the constructor used: a one-time drop with a
 * completion callback, an endless swing, or a forward-and-back scroll. Each constructor fixes the
 * mode and stores its Animatable or List in the shared target field, which invoke casts back. When
 * isHelloQuestNow is false nothing animates, and only the drop mode resets its value to 0.
 */
package app.mandir2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.animateScrollBy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class GarlandBounceEffect private constructor(
    private val mode: Int,
    private val isHelloQuestNow: Boolean,
    private val target: Any,
    private val targetOffset: Float,
    private val onAnimationComplete: (() -> Unit)?,
    private val scrollState: t1.w_2?
) : suspend (CoroutineScope) -> Unit {

    constructor(
        isHelloQuestNow: Boolean,
        animatable: Animatable<Float, AnimationVector1D>,
        targetOffset: Float,
        onAnimationComplete: () -> Unit
    ) : this(0, isHelloQuestNow, animatable, targetOffset, onAnimationComplete, null)

    constructor(
        isHelloQuestNow: Boolean,
        animatable: Animatable<Float, AnimationVector1D>,
        targetOffset: Float
    ) : this(1, isHelloQuestNow, animatable, targetOffset, null, null)

    /**
     * The scroll mode has no use for targetOffset or a callback, so it passes 0f and null.
     */
    constructor(
        isHelloQuestNow: Boolean,
        items: List<*>,
        scrollState: t1.w_2
    ) : this(2, isHelloQuestNow, items, 0f, null, scrollState)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (mode) {
            0 -> {
                val animatable = target as Animatable<Float, AnimationVector1D>
                if (!isHelloQuestNow) {
                    animatable.snapTo(0f)
                    return
                }
                // Start above the visible area, then let the garland drop into place
                animatable.snapTo(-targetOffset)
                animatable.animateTo(0f, tween(3000))
                // This is reached only if animateTo finished. A cancellation during the 3000 ms
                // drop throws out of animateTo and skips the callback.
                onAnimationComplete?.invoke()
            }

            1 -> {
                val animatable = target as Animatable<Float, AnimationVector1D>
                if (!isHelloQuestNow) {
                    return
                }
                try {
                    animatable.stop()
                    // The loop has no break, so it ends only by an exception such as cancellation,
                    // and that exception runs the finally block.
                    while (true) {
                        swingGarland(animatable, targetOffset)
                    }
                } finally {
                    // NonCancellable lets the return to 0 still suspend after cancellation, so the
                    // garland does not stay at a mid-swing offset.
                    withContext(NonCancellable) { animatable.animateTo(0f) }
                }
            }

            else -> {
                val items = target as List<*>
                if (!isHelloQuestNow || items.size <= 1) {
                    return
                }
                delay(300L)
                // Scroll by part of the viewport width and back to hint that there is more content
                val distance = 0.6f * (scrollState!!.h().e() shr 32).toInt()
                scrollState.animateScrollBy(distance, tween(800, easing = j1.y_2.c))
                scrollState.animateScrollBy(-distance, tween(800, easing = j1.y_2.c))
            }
        }
    }
}
