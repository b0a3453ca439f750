/*
 * Forwards each new page to a callback with the previous page, the new page and a swipe direction,
 * and tracks the last page in a shared reference.
 */
package app.batch

import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

class PageChangeCollector(val lastPage: Ref.IntRef, val onPageChanged: Animator

) : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        val direction = if (value > lastPage.element) "right" else "left"
        onPageChanged.invoke(
            lastPage.element, value, direction
        )
        // This is updated only after the callback, so the callback receives the old page; an equal
        // value reports "left".
        lastPage.element = value
    }
}
