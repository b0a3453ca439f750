/*
 * Runs one of sixteen small coroutine bodies, chosen by variant, that read one Compose state and
 * write it or another. Most copy or clear flags (Boolean sync, reset on false, reset after content
 * completion, failure or Playing status), prune or merge maps, pass a mute setting to a player or
 * clear overlay states. create copies the two states into a new instance with a fresh completion,
 * invoke runs that copy's invokeSuspend(Unit) and nothing suspends, so each run completes at once
 * with Unit.
 */
package app.ui2

import audio.PlayerStatus
import content.ContentCompleted
import content.ContentFailed
import app.puja.common.c_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import overlay.OverlayStates
import androidx.compose.runtime.MutableState as z0_2

/**
 * Coroutine body shared by several state-syncing effects; [variant] selects which one runs.
 */
class StateSyncLambda(
    @JvmField val firstState: z0_2<*>,
    @JvmField val secondState: z0_2<*>,
    continuation: Continuation<*>?,
    @JvmField val variant: Int,
) : a80.h(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Every variant outside 0 to 14, including negative ones, becomes 15 in the copy.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (variant) {
            0 -> StateSyncLambda(firstState, secondState, completion, 0)
            1 -> StateSyncLambda(firstState, secondState, completion, 1)
            2 -> StateSyncLambda(firstState, secondState, completion, 2)
            3 -> StateSyncLambda(firstState, secondState, completion, 3)
            4 -> StateSyncLambda(firstState, secondState, completion, 4)
            5 -> StateSyncLambda(firstState, secondState, completion, 5)
            6 -> StateSyncLambda(firstState, secondState, completion, 6)
            7 -> StateSyncLambda(firstState, secondState, completion, 7)
            8 -> StateSyncLambda(firstState, secondState, completion, 8)
            9 -> StateSyncLambda(firstState, secondState, completion, 9)
            10 -> StateSyncLambda(firstState, secondState, completion, 10)
            11 -> StateSyncLambda(firstState, secondState, completion, 11)
            12 -> StateSyncLambda(firstState, secondState, completion, 12)
            13 -> StateSyncLambda(firstState, secondState, completion, 13)
            14 -> StateSyncLambda(firstState, secondState, completion, 14)
            else -> StateSyncLambda(firstState, secondState, completion, 15)
        }
    }

    /**
     * Every branch does the same work, building the copy through create and running it with Unit.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        return when (variant) {
            0 -> (create(scope, continuation) as StateSyncLambda).invokeSuspend(Unit)
            1 -> (create(scope, continuation) as StateSyncLambda).invokeSuspend(Unit)
            2 -> (create(scope, continuation) as StateSyncLambda).invokeSuspend(Unit)
            3 -> (create(scope, continuation) as StateSyncLambda).invokeSuspend(Unit)
            4 -> (create(scope, continuation) as StateSyncLambda).invokeSuspend(Unit)
            5 -> (create(scope, continuation) as StateSyncLambda).invokeSuspend(Unit)
            6 -> (create(scope, continuation) as StateSyncLambda).invokeSuspend(Unit)
            7 -> (create(scope, continuation) as StateSyncLambda).invokeSuspend(Unit)
            8 -> (create(scope, continuation) as StateSyncLambda).invokeSuspend(Unit)
            9 -> (create(scope, continuation) as StateSyncLambda).invokeSuspend(Unit)
            10 -> (create(scope, continuation) as StateSyncLambda).invokeSuspend(Unit)
            11 -> (create(scope, continuation) as StateSyncLambda).invokeSuspend(Unit)
            12 -> (create(scope, continuation) as StateSyncLambda).invokeSuspend(Unit)
            13 -> (create(scope, continuation) as StateSyncLambda).invokeSuspend(Unit)
            14 -> (create(scope, continuation) as StateSyncLambda).invokeSuspend(Unit)
            else -> (create(scope, continuation) as StateSyncLambda).invokeSuspend(Unit)
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        // Used only by variants 6 and 11, as the value passed to the player when the mute flag is
        // false.
        val fullVolume = 1.0f
        // These casts are unchecked; a wrong value type only throws at the later cast inside the
        // chosen branch.
        val second = secondState as z0_2<Any?>
        val first = firstState as z0_2<Any?>
        when (variant) {
            0 -> {
                c_2.N(result)
                // Variants 0 and 1 copy the flag as is; a null or non-Boolean value throws here.
                second.value = first.value as Boolean
                return Unit
            }
            1 -> {
                c_2.N(result)
                second.value = first.value as Boolean
                return Unit
            }
            2 -> {
                c_2.N(result)
                // Variants 2, 4, 7 and 9 only ever clear the second flag; a true first flag leaves
                // it unchanged.
                if (!(first.value as Boolean)) {
                    second.value = false
                }
                return Unit
            }
            3 -> {
                c_2.N(result)
                // Keep only the entries whose key is still in the key set.
                val entries = first.value as Map<*, *>
                // A LinkedHashMap keeps the surviving entries in their original order. For
                // example, {a=1, b=2} with key set {b} becomes {b=2}, and an empty map still
                // writes a new empty map.
                val filtered = LinkedHashMap<Any?, Any?>()
                for (entry in entries.entries) {
                    // A non-String key throws here.
                    val key = entry.key as String
                    if ((second.value as Set<*>).contains(key)) {
                        filtered[entry.key] = entry.value
                    }
                }
                first.value = filtered
                return Unit
            }
            4 -> {
                c_2.N(result)
                if (!(first.value as Boolean)) {
                    second.value = false
                }
                return Unit
            }
            5 -> {
                c_2.N(result)
                // An empty map skips the merge, so second keeps its value; otherwise l is applied
                // to second's map and first's map and the result is stored in second.
                if ((first.value as Map<*, *>).isNotEmpty()) {
                    val message = "Persisted positions loaded: " + first.value as Map<*, *>
                    second.value = (second.value as Map<Any?, Any?>).l(first.value as Map<Any?, Any?>)
                }
                return Unit
            }
            6 -> {
                c_2.N(result)
                val player = first.value as wa0.f_2?
                if (player != null) {
                    // Passes 0.0f when the second flag is true and 1.0f otherwise; a null player
                    // is skipped.
                    player.f(if (second.value as Boolean) 0.0f else fullVolume)
                }
                return Unit
            }
            7 -> {
                c_2.N(result)
                if (!(first.value as Boolean)) {
                    second.value = false
                }
                return Unit
            }
            8 -> {
                c_2.N(result)
                // Keep only the entries whose key is still in the key set.
                val entries = first.value as Map<*, *>
                val filtered = LinkedHashMap<Any?, Any?>()
                for (entry in entries.entries) {
                    val key = entry.key as String
                    if ((second.value as Set<*>).contains(key)) {
                        filtered[entry.key] = entry.value
                    }
                }
                first.value = filtered
                return Unit
            }
            9 -> {
                c_2.N(result)
                if (!(first.value as Boolean)) {
                    second.value = false
                }
                return Unit
            }
            10 -> {
                c_2.N(result)
                if ((first.value as Map<*, *>).isNotEmpty()) {
                    val message = "Persisted positions loaded: " + first.value as Map<*, *>
                    second.value = (second.value as Map<Any?, Any?>).l(first.value as Map<Any?, Any?>)
                }
                return Unit
            }
            11 -> {
                c_2.N(result)
                val player = first.value as wa0.f_2?
                if (player != null) {
                    player.f(if (second.value as Boolean) 0.0f else fullVolume)
                }
                return Unit
            }
            12 -> {
                c_2.N(result)
                // Clears both states to null in this order.
                first.value = null
                second.value = null
                return Unit
            }
            13 -> {
                c_2.N(result)
                // Sets both overlay states to false through OverlayStates.
                OverlayStates.setPrimaryShown(first, false)
                OverlayStates.setSecondaryShown(second, false)
                return Unit
            }
            14 -> {
                c_2.N(result)
                // Clears the flag once the content state is completed or failed; any other state
                // leaves it as is.
                if (first.value is ContentCompleted || first.value is ContentFailed) {
                    second.value = false
                }
                return Unit
            }
            else -> {
                c_2.N(result)
                // Clears the flag only while the player status equals Playing.
                if (first.value == PlayerStatus.Playing) {
                    second.value = false
                }
                return Unit
            }
        }
    }
}
