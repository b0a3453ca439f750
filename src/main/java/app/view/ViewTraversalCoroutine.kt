package app.view

import android.view.View
import android.view.ViewGroup

// Yields the view itself, then every descendant in depth-first order
class ViewTraversalCoroutine(private val view: View) {
    suspend fun SequenceScope<Any?>.collectInto() {
        yield(view)
        if (view is ViewGroup) {
            // A plain View has no children, so it yields only itself.
            val iterator = ViewChildIterator(view)
            val viewTreeIter = ViewTreeIterator(iterator)
            // The group itself was yielded above; the tree iterator yields only its descendants.
            yieldAll(viewTreeIter)
        }
    }
}
