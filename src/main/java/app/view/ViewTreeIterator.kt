/*
 * Kind 0 walks a view tree in pre-order, and kind 1 applies state's b to each element of state's
 * a. For views, state is a stack of parent iterators. A child that has children of its own pushes
 * current and descends into them, and an exhausted iterator is replaced by popped parents until
 * one has items left. hasNext consults only current, so that popping must finish inside next.
 */
package app.view

import android.view.View
import android.view.ViewGroup

// Kind 0 walks a view tree depth-first; kind 1 maps each element of a sequence
class ViewTreeIterator private constructor(
    @JvmField val kind: Int,
    @JvmField val state: Any,
    @JvmField var current: Iterator<*>
) : Iterator<Any?> {

    constructor(iterator: ViewChildIterator)
        : this(0, ArrayList<Iterator<*>>(), iterator)

    constructor(sequence: p80.t_2)
        : this(1, sequence, sequence.a.iterator())

    override fun hasNext(): Boolean = current.hasNext()

    override fun next(): Any? {
        if (kind != 0) {
            return (state as p80.t_2).b.invoke(current.next())
        }
        val next = current.next()
        @Suppress("UNCHECKED_CAST")
        val stack = state as ArrayList<Iterator<*>>
        val viewNode: View = next as View
        val viewIter = (viewNode as? ViewGroup)?.run { ViewChildIterator(this) }
        if (viewIter != null && viewIter.hasNext()) {
            stack.add(current)
            current = viewIter
        } else {
            while (!current.hasNext() && stack.isNotEmpty()) {
                current = stack.last()
                stack.removeAt(stack.size - 1)
            }
        }
        return next
    }
}
