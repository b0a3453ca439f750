/*
 * Presents one of three sources as a MutableList, with the mode fixed by the constructor. Mode 0
 * is the only writable mode: modify copies the current list, applies the change and stores the
 * copy back, so a list read earlier keeps its old contents. Modes 1 and 2 read through the
 * delegate, and add by index and removeAt throw in every mode.
 */
package util.list

import app.broadcast.ValueWrapper
import kotlin.collections.b1_2
import kotlin.collections.i0_2
import kotlin.text.i_2

// The mode picks the backing delegate: 0 keeps a copy-on-write list in a ValueWrapper,
// 1 wraps a list, 2 exposes the groups of a regex match.
class ListView : AbstractMutableList<Any> {

    private val mode: Int
    private var delegate: Any

    constructor() {
        this.mode = 0
        this.delegate = ValueWrapper<List<Any>>().apply { value = emptyList() }
    }

    constructor(delegate: List<Any>) {
        this.mode = 1
        this.delegate = delegate
    }

    constructor(delegate: i_2) {
        this.mode = 2
        this.delegate = delegate
    }

    override val size: Int
        get() = when (mode) {
            0 -> (delegate as ValueWrapper<List<Any>>).value.size
            1 -> (delegate as List<Any>).size
            else -> (delegate as i_2).a.groupCount() + 1
        }

    /**
     * This only works in mode 0, since it casts the delegate to ValueWrapper. i adjusts the
     * starting capacity, floored at 0, which is only a hint; for example, remove on three items
     * sizes the copy for two.
     */
    fun <T> modify(i: Int, strings: (MutableList<Any>) -> T): T {
        val list = ArrayList<Any>((this.size + i).coerceAtLeast(0))
        list.addAll(this)
        val result = strings(list)
        (delegate as ValueWrapper<List<Any>>).value = list
        return result
    }

    override fun clear() {
        when (mode) {
            0 -> modify(-size) { it.clear() }
            else -> super.clear()
        }
    }

    override fun contains(element: Any): Boolean = when (mode) {
        0 -> (delegate as ValueWrapper<List<Any>>).value.contains(element)
        // Mode 2 elements are always strings from get, so non-strings are rejected without a
        // search.
        2 -> if (element !is String) false else super.contains(element)
        else -> super.contains(element)
    }

    override fun get(index: Int): Any = when (mode) {
        0 -> (delegate as ValueWrapper<List<Any>>).value[index]

        1 -> (delegate as List<Any>)[i0_2.G(index, this)]

        else -> (delegate as i_2).a.group(index) ?: ""
    }

    override fun iterator(): MutableIterator<Any> = when (mode) {
        0 -> (delegate as ValueWrapper<MutableList<Any>>).value.iterator()
        1 -> b1_2(this, 0)
        else -> super.iterator()
    }

    override fun indexOf(element: Any): Int = when (mode) {
        0 -> (delegate as ValueWrapper<List<Any>>).value.indexOf(element)
        2 -> if (element !is String) -1 else super.indexOf(element)
        else -> super.indexOf(element)
    }

    override fun isEmpty(): Boolean = when (mode) {
        0 -> (delegate as ValueWrapper<List<Any>>).value.isEmpty()
        else -> super.isEmpty()
    }

    override fun lastIndexOf(element: Any): Int = when (mode) {
        0 -> (delegate as ValueWrapper<List<Any>>).value.lastIndexOf(element)
        2 -> if (element !is String) -1 else super.lastIndexOf(element)
        else -> super.lastIndexOf(element)
    }

    override fun listIterator(): MutableListIterator<Any> = when (mode) {
        1 -> b1_2(this, 0)
        else -> super.listIterator()
    }

    override fun listIterator(index: Int): MutableListIterator<Any> = when (mode) {
        1 -> b1_2(this, index)
        else -> super.listIterator(index)
    }

    override fun remove(element: Any): Boolean = when (mode) {
        0 -> modify(-1) { it.remove(element) }
        else -> super.remove(element)
    }

    override fun set(index: Int, element: Any): Any = when (mode) {
        // Mode 0 replaces the element in a copy and returns the old one; other modes throw.
        0 -> modify(0) { it.set(index, element) }
        else -> throw UnsupportedOperationException()
    }

    override fun add(index: Int, element: Any): Unit = throw UnsupportedOperationException()

    override fun removeAt(index: Int): Any = throw UnsupportedOperationException()
}
