/*
 * Suspend lambda whose state type depends on kind. Kind 0 treats the state as a float Animatable
 * and snaps it by delta, clamped to ±limit. Any other kind passes the state's e0 field and an
 * Offset(delta, limit) to n1.j3_2.a.
 */
package app.ui3

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope

class DragAnimateCoroutine(
    private val state: Any,
    private val delta: Float,
    private val limit: Float,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 0) {
            val animatable = state as Animatable<Float, *>
            val raw = animatable.value + delta
            // For example, value 40, delta 30 and limit 50 give 70, which is clamped to 50.
            animatable.snapTo(raw.coerceIn(-limit, limit))
        } else {
            val target = (state as n1.p3_2).e0
            val offset = Offset(delta, limit)
            n1.j3_2.a(target, offset)
        }
    }
}
