package app.calendar3

import app.pointer.q_2
import app.pointer.u0_2
import app.pointer.w_2
import app.pointer.x_2
import l3.b_2
import n1.h4_2

// Calls onRetry once all pointers are up, unless any of them moved in between.
suspend fun retryAfterIdle(client: u0_2, onRetry: () -> Unit) {
    // Stays true unless some pointer change reports a non-zero position change.
    var wait = true
    h4_2.c(client, null, 3).a()
    var event = client.c(q_2.Main)
    while (true) {
        val changes = event.a
        // An event with no changes ends the wait.
        if (changes.isEmpty()) {
            break
        }
        var any = false
        var iter = changes.iterator()
        while (true) {
            if (!iter.hasNext()) {
                break
            }
            // Any moving pointer cancels the retry but the loop still runs until all pointers are
            // up.
            if (!b_2.c(w_2.h(iter.next() as x_2, false), 0L)) {
                wait = false
                break
            }
        }
        iter = changes.iterator()
        while (true) {
            if (!iter.hasNext()) {
                // Every change is consumed, so other handlers do not act on the same gesture.
                break
            }
            (iter.next() as x_2).a()
        }
        iter = changes.iterator()
        while (true) {
            if (!iter.hasNext()) {
                break
            }
            if ((iter.next() as x_2).d) {
                any = true
                break
            }
        }
        // Once no pointer is still down, the gesture is over and waiting stops.
        if (!any) {
            break
        }
        event = client.c(q_2.Main)
    }
    // Called only after release, and only when nothing moved.
    if (wait) {
        onRetry()
    }
}
