package app.threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

object ThreadContexts {
    val noThreadElements = CodecTag("NO_THREAD_ELEMENTS", 0, false)

    fun countThreadElements(coroutineContext: CoroutineContext): Any {
        // Folding from 0 always yields an Int count, never an element.
        return coroutineContext.fold(0, countFold)
    }

    fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
        var countOrElement2 = countOrElement
        if (countOrElement2 == null) {
            countOrElement2 = countThreadElements(context)
        }

        // With no elements there is nothing to update, and the sentinel makes restore do nothing.
        if (countOrElement2 === 0) {
            return noThreadElements
        }

        if (countOrElement2 is Int) {
            // Several elements: each is updated and its previous value is recorded in order.
            return context.fold(DeeplinkSource(countOrElement2, context), updateFold)
        }
        // Any value that is not a count is taken to be the single element itself.
        @Suppress("UNCHECKED_CAST")
        return (countOrElement2 as ThreadContextElement<Any?>).updateThreadContext(context)
    }

    fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
        if (oldState === noThreadElements) return

        // Saved state of several elements, restored from last to first
        if (oldState is DeeplinkSource) {
            // Undone from last to first, the reverse of the order the update fold applied them.
            val arr0 = oldState.elements
            var idx = arr0.size - 1
            while (idx >= 0) {
                @Suppress("UNCHECKED_CAST")
                val element = arr0[idx] as ThreadContextElement<Any?>
                val oldValue = oldState.values[idx]
                element.restoreThreadContext(context, oldValue)
                idx--
            }
            return
        }

        // Otherwise it's a ThreadContextElement
        @Suppress("UNCHECKED_CAST") val element =
            context.fold(null, findElementFold) as ThreadContextElement<Any?>
        element.restoreThreadContext(context, oldState)
    }

    /**
     * A folding function that counts all [ThreadContextElement]s in the context.
     */
    val countFold = { count: Int, element: CoroutineContext.Element ->
        if (element is ThreadContextElement<*>) count + 1 else count
    }

    /**
     * A folding function that finds the first [ThreadContextElement] in the context.
     */
    val findElementFold = { found: ThreadContextElement<*>?, element: CoroutineContext.Element ->
        found ?: element as? ThreadContextElement<*>
    }

    /**
     * A folding function that updates each [ThreadContextElement] in the context
     * and remembers their previous context values.
     */
    val updateFold =
        { arr: DeeplinkSource, element: CoroutineContext.Element ->
            if (element is ThreadContextElement<*>) {
                // Records the element together with the value it replaced.
                arr.append(element, element.updateThreadContext(arr.context))
            }
            arr
        }
}
