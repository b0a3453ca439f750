/*
 * Runs the controller's r() as a suspending block over a CoroutineScope.
 */
package app.permission

import kotlinx.coroutines.CoroutineScope
import x80.p_2

class RunSuspendBlock(private val kind: Int, private val controller: p_2) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            // Kind 0 drops r()'s result and yields Unit; any other kind returns it.
            0 -> {
                controller.r()
                Unit
            }
            else -> controller.r()
        }
    }
}
