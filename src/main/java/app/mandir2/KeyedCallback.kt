/*
 * Adapts a two-argument callback into a one-argument function: it casts the incoming value
 * according to kind and pairs it with key.
 */
package app.mandir2

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize
import tools.Tool

class KeyedCallback(
    val callback: (Any?, Any?) -> Unit,
    val key: String,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                // Kind 0 reports the node's bounds as a Rect, taking left from the high 32 bits
                // and top from the low 32 bits. For example, left 10 and top 20 with size 100 by
                // 50 gives Rect(10, 20, 110, 70).
                val coordinates = value as LayoutCoordinates
                // Position of the node's top-left corner, packed as two float bit patterns
                val position = coordinates.X(0L)
                val size = coordinates.size.toSize()
                val left = Float.fromBits((position shr 32).toInt())
                val top = Float.fromBits((position and 0xffffffffL).toInt())
                val bounds = Rect(left, top, size.width + left, size.height + top)
                callback(key, bounds)
            }
            1 -> {
                // Kinds 1 and 2 pass the value first and the key second, whereas kinds 3 and 4
                // pass the key first.
                val tool = value as Tool
                callback(tool, key)
            }
            2 -> {
                val tool = value as Tool
                callback(tool, key)
            }
            3 -> {
                val index = value as Int
                callback(key, index)
            }
            4 -> {
                val index = value as Int
                callback(key, index)
            }
            else -> {
                // Any other kind, negative ones included, casts the value to String. A value of
                // the wrong type for its kind throws ClassCastException.
                val text = value as String
                callback(key, text)
            }
        }
    }
}
