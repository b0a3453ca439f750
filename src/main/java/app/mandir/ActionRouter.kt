/*
 * Wraps a GodViewModel as a one-argument string function, where a fixed variant number chooses
 * which store call each invocation makes.
 */
package app.mandir

import kotlin.Unit
import mandir.GodViewModel

class ActionRouter(
    val store: GodViewModel,
    val variant: Int,
) : (String) -> Any? {
    override fun invoke(value: String): Any? {
        // Variants 0, 1, 3 and 4 return what resolveUrl gives back, while 2 and any other value
        // call dismissPending and return Unit.
        when (variant) {
            0 -> return store.resolveUrl(value)
            1 -> return store.resolveUrl(value)
            2 -> {
                store.dismissPending(value)
                return Unit
            }
            3 -> return store.resolveUrl(value)
            4 -> return store.resolveUrl(value)
            else -> {
                store.dismissPending(value)
                return Unit
            }
        }
    }
}
