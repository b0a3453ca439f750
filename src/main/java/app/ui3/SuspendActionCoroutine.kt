package app.ui3

/** Calls [delegate] with a null argument and waits for it to finish. */
internal suspend fun runAction(delegate: x1.c_2) {
    // Completes once the delegate returns; null is the only argument it is given.
    delegate.a(null)
}
