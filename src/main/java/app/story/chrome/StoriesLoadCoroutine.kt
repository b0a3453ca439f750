package app.story.chrome

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.TimeSource

/**
 * Handles one press on the current story.
 *
 * Waits for the first press and sets [isLoading] while the pointer is down. Pointer events
 * are awaited until the pointer lifts, its change is consumed or gone, or it moves upward
 * past [BridgeContext.swipeThreshold] (mostly vertically) while [isDragging] is set.
 * Then [isLoading] is cleared and one callback held in the state arguments runs:
 * [onSwipe] for the upward swipe, [onPrevious] or [onNext] for a release before
 * [BridgeContext.timeout] on the left 40% of the width or the rest of it, and
 * [onFinished] once the press has lasted at least [BridgeContext.timeout].
 */
suspend fun AwaitPointerEventScope.storiesLoadCoroutine(
    isLoading: MutableState<Any?>,
    isDragging: State<Any?>,
    onSwipe: State<Any?>,
    onPrevious: State<Any?>,
    onNext: State<Any?>,
    onFinished: State<Any?>
) {
    val pointerInputChange = awaitFirstDown()
    val node = BridgeContext.swipeThreshold

    // Same state object as isLoading; the alias is what gets cleared after the loop.
    val shouldNavigateNext = isLoading
    var tapReleased = false
    var swipeDetected = false

    isLoading.value = true
    val timerStart = TimeSource.Monotonic.markNow()

    while (true) {
        val res = awaitPointerEvent(PointerEventPass.Main)

        val x = res.changes
            .firstOrNull { it.id == pointerInputChange.id }

        // A consumed or missing change ends the wait with neither flag set, so only the long-press
        // branch can fire.
        if (x != null && !x.isConsumed) {
            if (x.pressed) {
                val delta = x.position - pointerInputChange.position
                // Screen y grows downward, so an upward drag gives a negative diffY; negating it
                // compares upward distance to the threshold.
                val diffY = delta.y
                val diffX = delta.x
                // The swipe needs isDragging, more than the threshold upward, and more vertical
                // than horizontal movement.
                val isSwipe = (isDragging.value as Boolean) && -diffY > node.toPx() && abs(diffY) > abs(diffX)
                if (!isSwipe) {
                    // Still pressed without a qualifying swipe: wait for the next event.
                    continue
                }
                swipeDetected = true
            } else {
                tapReleased = true
            }
        }
        // Reached on release, on a swipe, or on a consumed or missing change; every case ends the
        // press.
        break
    }

    // Cleared before any callback runs, so callbacks see the press as finished.
    shouldNavigateNext.value = false
    if (swipeDetected) {
        (onSwipe.value as () -> Unit)()
    } else if (tapReleased && timerStart.elapsedNow() < BridgeContext.timeout) {
        val downX = pointerInputChange.position.x
        // Uses the down position, not the release point: on a 1000 px wide node, x below 400 goes
        // back.
        val target = if (downX < size.width * 0.4f) onPrevious else onNext
        (target.value as () -> Unit)()
    } else if (timerStart.elapsedNow() >= BridgeContext.timeout) {
        (onFinished.value as () -> Unit)()
    }
}

/** The gesture block that StoryGestureHandler runs for each press: [storiesLoadCoroutine] over the chrome's states. */
fun StoriesLoadCoroutine(
    isLoading: MutableState<Any?>,
    isDragging: State<Any?>,
    onSwipe: State<Any?>,
    onPrevious: State<Any?>,
    onNext: State<Any?>,
    onFinished: State<Any?>
): suspend AwaitPointerEventScope.() -> Unit = { storiesLoadCoroutine(isLoading, isDragging, onSwipe, onPrevious, onNext, onFinished) }

/**
 * The press limits of [storiesLoadCoroutine]; nothing in the tree gives them: the upward swipe as
 * the stories screen's (48 dp), the hold as Android's long press (400 ms).
 */
object BridgeContext {
    val swipeThreshold = 48.dp
    val timeout = 400.milliseconds
}
