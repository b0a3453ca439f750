/*
 * Tracks entries through acquire and release, which both synchronize on the instance so the flag
 * check and the count change happen as one step.
 */
package db.lock

import androidx.room.k0_2
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/** Counts active users and refuses new ones once [closed] is set. */
class RefCountedCloser(
    val closeAction: k0_2
) {
    val refCount = AtomicInteger(0)
    val closed = AtomicBoolean(false)

    fun acquire(): Boolean = synchronized(this) {
        if (!closed.get()) {
            refCount.incrementAndGet()
            true
        } else false
    }

    fun release() = synchronized(this) {
        refCount.decrementAndGet()
        // Each release must follow a successful acquire; one release too many takes the count to
        // -1 and throws.
        if (refCount.get() < 0) {
            throw IllegalStateException("Unbalanced call to unblock() detected.")
        }
    }
}
