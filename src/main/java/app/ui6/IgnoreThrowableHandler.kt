/*
 * A Throwable handler that does nothing, used where a cancellation callback is required.
 */
package app.ui6

internal object IgnoreThrowableHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
        /* no-op */
    }
}
