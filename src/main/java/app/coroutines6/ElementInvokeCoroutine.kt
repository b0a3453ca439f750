package app.coroutines6

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Calls [function] with the current element of [ref] and returns its result.
 */
class ElementInvokeCoroutine(
    private val function: suspend (Any?) -> Any?,
    private val ref: Ref.ObjectRef<Any?>,
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The element is read when the block runs, not when it was built, so later writes to the
        // ref are seen.
        val element = ref.element
        return function.invoke(element)
    }
}
