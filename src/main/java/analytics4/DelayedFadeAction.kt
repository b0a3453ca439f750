package analytics4

import j1.d_2
import j1.e_2
import j1.z_2
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState as z0_2

/**
 * A delayed-visibility effect.
 *
 * [kind] selects the behaviour:
 *  - 0 → if [state] holds `true` and [visible] is set, waits [delayMs] and then calls the
 *    callback held by the state [target].
 *  - else → [target] is an animatable: when not [visible] it snaps to 0f; otherwise it animates
 *    to 1f over [delayMs] and then calls the callback held by [state].
 */
internal class DelayedFadeAction(
    private val kind: Int,
    private val visible: Boolean,
    private val delayMs: Long,
    private val target: Any,
    private val state: z0_2<*>) {

    suspend operator fun invoke() {
        if (kind == KIND_DELAYED_CALL) {
            // An unchecked cast: the state must hold a Boolean or this throws ClassCastException.
            if (state.value as Boolean && visible) {
                delay(delayMs)
                ((target as z0_2<*>).value as Function0<*>).invoke()
            }
        } else {
            @Suppress("UNCHECKED_CAST")
            val animatable = target as d_2<Float, *>
            // When hidden the value jumps to 0f at once and the callback in state is never called.
            if (!visible) {
                animatable.e(0f)
            } else {
                animatable.c(
                    1f,
                    e_2.l(
                        (if (delayMs >= 0) delayMs else 0L).toInt(),
                        2,
                        z_2.d),
                )
                (state.value as Function0<*>).invoke()
            }
        }
    }

    private companion object { const val KIND_DELAYED_CALL = 0 }
}
