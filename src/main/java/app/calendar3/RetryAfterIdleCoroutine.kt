/*
 * Follows a single gesture on the Main pass from first down to release, consuming every change
 * along the way, and uses wait to record whether the gesture stayed still.
 */
package app.calendar3

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.positionChange

// Calls onRetry once all pointers are up, unless any of them moved in between.
suspend fun AwaitPointerEventScope.retryAfterIdle(onRetry: () -> Unit) {
    var wait = true
    awaitFirstDown().consume()
    var event = awaitPointerEvent(PointerEventPass.Main)
    while (true) {
        val changes = event.changes
        // An event with no changes also ends the loop, and onRetry still runs if nothing moved
        // before it.
        if (changes.isEmpty()) {
            break
        }
        var any = false
        var iter = changes.iterator()
        while (true) {
            if (!iter.hasNext()) {
                break
            }
            // Once set to false, wait is never reset, so even a one-pixel slide in any event
            // cancels the retry.
            if (iter.next().positionChange() != Offset.Zero) {
                wait = false
                break
            }
        }
        iter = changes.iterator()
        while (true) {
            if (!iter.hasNext()) {
                break
            }
            iter.next().consume()
        }
        iter = changes.iterator()
        while (true) {
            if (!iter.hasNext()) {
                break
            }
            // The loop continues only while at least one change is still pressed.
            if (iter.next().pressed) {
                any = true
                break
            }
        }
        if (!any) {
            break
        }
        event = awaitPointerEvent(PointerEventPass.Main)
    }
    if (wait) {
        onRetry()
    }
}
