package app.threadcontext

import kotlin.coroutines.CoroutineContext

/**
 * This class is used as a key for [ThreadLocal] elements in [CoroutineContext].
 */
data class ThreadLocalKey(val threadLocal: ThreadLocal<*>) :
    CoroutineContext.Key<ThreadLocalElement>
