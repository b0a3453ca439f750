/*
 * Runs a pointer or sequence loop chosen by a variant code, casting source to the type that
 * variant needs. The context-and-block constructor sets variant 1, and the two-argument one leaves
 * context null. runGesture dispatches inside an AwaitPointerEventScope, while runSequence always
 * runs the value-yielding loop.
 */
package app.ui

import androidx.compose.foundation.gestures.awaitAllPointersUp
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import app.lifecycle2.ValueInvoker
import app.ringtone2.SoundState
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.isActive

/**
 * source must match variant: EventSink for 0, a suspend gesture block for 1, ValueInvoker for
 * sequences, and SoundState otherwise, or the cast fails.
 */
class SyncLoop private constructor(
    private val source: Any,
    private val variant: Int,
    private val context: CoroutineContext?
) {

    constructor(source: Any, variant: Int) : this(source, variant, null)

    constructor(context: CoroutineContext, function: suspend AwaitPointerEventScope.() -> Unit) :
        this(function, 1, context)

    suspend fun AwaitPointerEventScope.runGesture() {
        when (variant) {
            0 -> runVariant0()
            1 -> runVariant1()
            else -> runVariant3()
        }
    }

    suspend fun SequenceScope<Any>.runSequence() {
        runVariant2()
    }

    private suspend fun AwaitPointerEventScope.runVariant0() {
        val sink: EventSink = source as EventSink
        // With requireUnconsumed false, a down already consumed by another handler still starts
        // the press.
        val down = awaitFirstDown(requireUnconsumed = false)
        sink.onPressStart()
        // Wait until the pointer that went down is no longer pressed.
        do {
            val event = awaitPointerEvent(PointerEventPass.Main)
        } while (event.changes.any { it.id == down.id && it.pressed })
        // Reached once the down pointer is released or no longer appears in the event's changes.
        sink.onPressEnd()
    }

    // Runs the gesture block repeatedly while the context is active, waiting for all
    // pointers to be lifted between gestures.
    @Suppress("UNCHECKED_CAST")
    private suspend fun AwaitPointerEventScope.runVariant1() {
        val ctx: CoroutineContext = context as CoroutineContext
        val fn = source as suspend AwaitPointerEventScope.() -> Unit
        while (ctx.isActive) {
            try {
                fn()
                awaitAllPointersUp(PointerEventPass.Final)
            } catch (e: CancellationException) {
                // Cancellation while ctx is still active ends only this gesture, so the loop waits
                // for lift and restarts.
                if (ctx.isActive) {
                    awaitAllPointersUp(PointerEventPass.Final)
                } else {
                    throw e
                }
            }
        }
    }

    private suspend fun SequenceScope<Any>.runVariant2() {
        val f = source as ValueInvoker
        while (true) {
            // A null result ends the sequence, and each requested element calls invoke once.
            val value = f.invoke() ?: break
            yield(value)
        }
    }

    // Flags the state once the tracked pointer moves vertically beyond the touch slop.
    private suspend fun AwaitPointerEventScope.runVariant3() {
        val st: SoundState = source as SoundState
        // The Initial pass sees events before child handlers do.
        val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
        while (true) {
            val event = awaitPointerEvent(PointerEventPass.Initial)
            val change = event.changes.firstOrNull { it.id == down.id } ?: break

            val downY: Float = down.position.y
            val changeY: Float = change.position.y
            // With a slop of 8 and a down at y=100, y=109 or y=91 sets enabled, but y=107 does
            // not.
            if (Math.abs(changeY - downY) > viewConfiguration.touchSlop) {
                st.enabled = true
            }
            // The slop test runs first, so movement on the release event can still set enabled.
            if (!change.pressed) break
        }
    }
}
