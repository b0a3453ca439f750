/*
 * Wraps a lambda as a Java Function: kind 0 applies it to the argument, and every other kind
 * ignores the argument.
 */
package app.ui4

import androidx.room.f0_2
import java.util.function.Function

class MappingFunction(
    val kind: Int,
    val function: (Any?) -> Any?
) : Function<Any?, Any?> {

    override fun apply(o: Any?): Any? = when (kind) {
        0 -> function.invoke(o)
        else -> (function as f0_2).b.invoke()
    }
}
