/*
 * Sets a ThreadLocal to a fixed value while a coroutine runs on a thread. updateThreadContext
 * stores the value and returns the previous one, which restoreThreadContext must receive to put it
 * back.
 */
package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.ThreadContextElement

/**
 * Context element that puts [value] into [threadLocal] while a coroutine runs
 * and puts the previous value back afterwards.
 */
class ThreadLocalElement(
    val value: Any?,
    val threadLocal: ThreadLocal<Any?>,
) : ThreadContextElement<Any?> {
    /**
     * The key wraps the ThreadLocal, so two elements on the same ThreadLocal share a key and one
     * replaces the other in a context.
     */
    override val key = ThreadLocalKey(threadLocal)

    override fun updateThreadContext(context: CoroutineContext): Any? {
        val oldState = threadLocal.get()
        threadLocal.set(value)
        return oldState
    }

    override fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        threadLocal.set(oldState)
    }

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        if (this.key == key) {
            @Suppress("UNCHECKED_CAST")
            return this as E
        }

        return null
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        return if (this.key == key) EmptyCoroutineContext else this
    }

    override fun toString(): String {
        return "ThreadLocal(value=$value, threadLocal = $threadLocal)"
    }
}
