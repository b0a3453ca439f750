package app.collections

import kotlin.math.max

/**
 * A growable list of primitive longs. A list made with the no-argument
 * constructor skips values it already holds; a list made with a capacity
 * appends every value.
 */
// Potential overflow of size Int + 1 is not checked.
class LongList {
    // 0: values are kept unique, 1: values are always appended
    val mode: Int

    constructor() {
        mode = 0
        values = LongArray(0)
    }

    constructor(capacity: Int) {
        mode = 1
        values = LongArray(capacity)
    }

    // The no-argument constructor starts with an empty array.
    lateinit var values: LongArray
    var size: Int = 0

    fun add(value: Long) {
        when (mode) {
            // In unique mode, a duplicate value leaves the list unchanged. Each add scans the list
            // linearly, so adds cost O(n).
            0 -> if (!contains(value)) {
                var x = size
                // We know this will ensure capacity by definition
                if (x >= values.size)
                    // Growth at least doubles the array, or grows it to size + 1 if that is
                    // larger. A new value therefore always fits.
                    values = values.copyOf(max(x + 1, values.size * 2))
                values[x] = value
                if (x >= size)
                    ++size
            }
            else -> {
                if (size == values.size)
                    // The append path doubles the array when it is full, or grows it to size + 1
                    // if that is larger.
                    values = values.copyOf(max(size + 1, size * 2))
                values[size++] = value
            }
        }
    }

    fun addAll(values: LongArray) {
        val lastSize = size
        val nextSize = lastSize + values.size
        if (nextSize > this.values.size)
            // The array grows to whichever is larger: double its length or exactly enough for the
            // new values. Unique mode is not applied here, so duplicates are kept.
            this.values = this.values.copyOf(max(this.values.size * 2, nextSize))
        System.arraycopy(values, 0, this.values, lastSize, values.size)
        size = nextSize
    }

    fun contains(value: Long): Boolean {
        var x = 0
        val s = size
        while (x < s) {
            if (values[x] == value) return true
            ++x
        }
        return false
    }

    operator fun get(index: Int): Long {
        if (index < 0 || index >= size)
            throw IndexOutOfBoundsException(
                "Invalid index " + index + ", " + "size is " + size
            )
        return values[index]
    }

    /**
     * Only the first match is removed, and later elements shift left by one. A missing value
     * leaves the list unchanged.
     */
    fun remove(value: Long) {
        var x = 0
        val s = size
        val lastSize = size - 1
        while (x < s) {
            if (value == values[x]) {
                var y = x
                while (y < lastSize) {
                    values[y] = values[y + 1]
                    ++y
                }
                --size
                return
            }
            ++x
        }
    }

}
