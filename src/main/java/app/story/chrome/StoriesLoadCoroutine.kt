package app.story.chrome

import app.pointer.q_2
import app.clock.ClockUtils
import app.clock.SystemClock2
import app.compose4.MutableBoolState
import app.fetch.Fetcher
import app.pointer.Worker2
import l3.b_2
import kotlin.math.abs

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
suspend fun storiesLoadCoroutine(
    scope: Worker2,
    isLoading: MutableBoolState,
    isDragging: MutableBoolState,
    onSwipe: MutableBoolState,
    onPrevious: MutableBoolState,
    onNext: MutableBoolState,
    onFinished: MutableBoolState
) {
    val pointerInputChange = Fetcher.fetchRecord(scope)
    val node = BridgeContext.swipeThreshold

    // Same state object as isLoading; the alias is what gets cleared after the loop.
    val shouldNavigateNext = isLoading
    var tapReleased = false
    var swipeDetected = false

    isLoading.value = true
    val timerStart = SystemClock2.now()

    while (true) {
        val res = scope.awaitPointerEvent(q_2.Main)

        val x = res.changes
            .firstOrNull { it.id == pointerInputChange.id }

        // A consumed or missing change ends the wait with neither flag set, so only the long-press
        // branch can fire.
        if (x != null && !x.isConsumed()) {
            if (x.pressed) {
                // Offsets are packed: x in the high 32 bits, y in the low 32 bits.
                val delta = b_2.e(x.position, pointerInputChange.position)
                // Screen y grows downward, so an upward drag gives a negative diffY; negating it
                // compares upward distance to the threshold.
                val diffY = Float.fromBits((delta and 0xffffffffL).toInt())
                val diffX = Float.fromBits((delta shr 32).toInt())
                // The swipe needs isDragging, more than the threshold upward, and more vertical
                // than horizontal movement.
                val isSwipe = (isDragging.value as Boolean) && -diffY > scope.toPx(node) && abs(diffY) > abs(diffX)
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
    } else if (tapReleased && ClockUtils.toDuration(timerStart) < BridgeContext.timeout) {
        val downX = Float.fromBits((pointerInputChange.position shr 32).toInt())
        // Uses the down position, not the release point: on a 1000 px wide node, x below 400 goes
        // back.
        val target = if (downX < (scope.pointerNode.size shr 32).toInt() * 0.4f) onPrevious else onNext
        (target.value as () -> Unit)()
    } else if (ClockUtils.toDuration(timerStart) >= BridgeContext.timeout) {
        (onFinished.value as () -> Unit)()
    }
}
