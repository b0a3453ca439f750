/*
 * Runs as a suspend function that receives a coroutine scope, picks one behaviour from kind and
 * acts on the shared state holder. Most kinds wait a fixed time and then clear the state to null
 * or false, some only when a value is set and others unconditionally, while the fallback sets it
 * to true instead. Clearing kinds return Unit, and the watching kinds suspend and return the first
 * non-null value.
 */
package app.status

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlin.time.Duration.Companion.milliseconds

/**
 * Suspend block that waits a fixed time and then resets [state]; [kind] selects the variant.
 * Used for one-shot toast/banner visibility. Kinds 1, 12 and 14 instead wait for the first
 * matching snapshot of the state and return it.
 */
class TimedResetCoroutine(
    private val state: MutableState<Any?>,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    /**
     * The scope parameter is not read here, and delay is cancellable, so cancelling the caller
     * during the wait skips the reset.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            // The value is checked only once, before the wait: for kind 0, a value "x" that is
            // replaced by "y" one second in is still set to null at three seconds.
            0 -> if (state.value != null) {
                delay(3000.milliseconds)
                state.value = null
            }
            // Returns at once if the value is already non-null; otherwise it suspends until a
            // snapshot change makes it so.
            1 -> return snapshotFlow { state.value }.first { it != null }
            // The state must hold a non-null Boolean, because any other content makes the cast
            // throw; false skips the wait entirely.
            2 -> if (state.value as Boolean) {
                // A plain Long delay counts milliseconds, so this is five seconds, the same unit
                // as the Duration forms.
                delay(5000L)
                state.value = false
            }
            3 -> if (state.value != null) {
                delay(2500L)
                state.value = null
            }
            // Unconditional kinds reset even when the value is already null or false, after the
            // full wait.
            4 -> {
                delay(2500L.milliseconds)
                state.value = null
            }
            5 -> if (state.value != null) {
                delay(3000.milliseconds)
                state.value = null
            }
            6 -> if (state.value as Boolean) {
                delay(3000.milliseconds)
                state.value = false
            }
            7 -> if (state.value != null) {
                delay(3000.milliseconds)
                state.value = null
            }
            8 -> if (state.value != null) {
                delay(3000.milliseconds)
                state.value = null
            }
            9 -> if (state.value != null) {
                delay(3000.milliseconds)
                state.value = null
            }
            10 -> {
                delay(2000.milliseconds)
                state.value = false
            }
            11 -> if (state.value != null) {
                delay(2500L)
                state.value = null
            }
            12 -> return snapshotFlow { state.value }.first { it != null }
            13 -> if (state.value != null) {
                delay(2500L)
                state.value = null
            }
            14 -> return snapshotFlow { state.value }.first { it != null }
            15 -> {
                delay(2000L)
                state.value = false
            }
            16 -> {
                delay(2000.milliseconds)
                state.value = false
            }
            17 -> {
                delay(2000.milliseconds)
                state.value = false
            }
            18 -> {
                delay(2000.milliseconds)
                state.value = null
            }
            19 -> {
                delay(2000.milliseconds)
                state.value = false
            }
            20 -> if (state.value != null) {
                delay(3000.milliseconds)
                state.value = null
            }
            21 -> if (state.value != null) {
                delay(3000.milliseconds)
                state.value = null
            }
            22 -> if (state.value as Boolean) {
                delay(3000L)
                state.value = false
            }
            23 -> {
                delay(4000L)
                state.value = false
            }
            24 -> {
                delay(2500L.milliseconds)
                state.value = null
            }
            else -> {
                // Any kind outside 0 to 24, such as 25 or -1, lands here and sets the state to
                // true after two seconds.
                delay(2000L.milliseconds)
                state.value = true
            }
        }
        // Every kind except the three watching kinds reaches this line, so callers receive Unit
        // whether or not a reset happened.
        return Unit
    }
}
