package app.coroutine2

import kotlin.coroutines.CoroutineContext

// Context element that serves as its own key
object CoroutineKeyElement : CoroutineContext.Element, CoroutineContext.Key<CoroutineKeyElement> {
    override val key: CoroutineContext.Key<*>
        get() = this

    /**
     * This element is the whole context, so fold applies operation exactly once.
     */
    override fun <R> fold(initialVal: R, operation: (R, CoroutineContext.Element) -> R): R =
        operation(initialVal, this)
}
