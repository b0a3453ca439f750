/*
 * This action settles a released swipe. Past -threshold with playerVisible, it launches
 * ShakeAnimationCoroutine carrying onSkipNext. Past +threshold with queueVisible, it launches the
 * same coroutine carrying onSkipPrevious. Otherwise it launches MusicPlayerAnimation.
 */
package app.ui3

import animation.Animatable2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SwipeSettleAction(
    private val offsetState: Animatable2,
    private val threshold: Float,
    private val playerVisible: Boolean,
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val queueVisible: Boolean,
    private val offsetRef: Ref.FloatRef,
    private val velocity: Float,
    private val onSkipNext: () -> Unit,
    private val onSkipPrevious: () -> Unit,
) : Function0<Unit> {
    override fun invoke() {
        val offset = (offsetState.value as Number).toFloat()
        // Both checks are strict. For example, with threshold 100, an offset of -100 falls through
        // to the else branch.
        when {
            offset < -threshold && playerVisible -> {
                scope.launch(
                    block = ShakeAnimationCoroutine(offsetState, velocity, onSkipNext, null, 0)
                )
            }
            offset > threshold && queueVisible -> {
                scope.launch(
                    block = ShakeAnimationCoroutine(offsetState, velocity, onSkipPrevious, null, 1)
                )
            }
            else -> {
                scope.launch(
                    block = MusicPlayerAnimation(offsetState, null, 0)
                )
            }
        }
        // The drag accumulator is reset at once, without waiting for the launched animation, so
        // the next drag sums from zero.
        offsetRef.element = 0.0f
    }
}
