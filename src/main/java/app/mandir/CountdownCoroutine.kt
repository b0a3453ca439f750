/*
 * Drives one shared integer state as a coroutine body, chosen by variant. Variant 0 steps it
 * toward 4 once per frame. Variants 1 and 2 set it to value. Any other variant steps it toward
 * zero once per second through advance.
 */
package app.mandir

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.withFrameNanos
import app.state.advance
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CountdownCoroutine(
    private val value: Int,
    private val source: MutableIntState,
    private val variant: Int
) : suspend (CoroutineScope) -> Unit {

    /**
     * With this constructor, variants 1 and 2 set the state to 0.
     */
    constructor(source: MutableIntState, variant: Int) : this(0, source, variant)

    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                // Step the counter up to 4, one frame at a time
                while (source.intValue < 4) {
                    // Suspends until the next frame, so each advance happens in a separate frame.
                    withFrameNanos { }
                    advance(source, 1)
                }
            }
            1, 2 -> {
                source.intValue = value
            }
            3 -> {
                // Count down once per second until zero
                while (source.intValue > 0) {
                    delay(1000L)
                    advance(source, -1)
                }
            }
            else -> {
                while (source.intValue > 0) {
                    delay(1000L)
                    advance(source, -1)
                }
            }
        }
    }
}
