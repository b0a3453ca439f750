/*
 * Walks a ViewGroup's direct children by index, reading childCount live; remove() deletes the last
 * returned child and steps index back.
 */
package app.view

import android.view.View
import android.view.ViewGroup

class ViewChildIterator(private val parent: ViewGroup) : MutableIterator<View> {

    @JvmField
    var index = 0

    override fun hasNext(): Boolean = index < parent.childCount

    override fun next(): View {
        return parent.getChildAt(index++) ?: throw IndexOutOfBoundsException()
    }

    override fun remove() {
        parent.removeViewAt(--index)
    }
}
