/*
 * Holds the static helpers used by ComposableLambda: the mask shift its invoke overloads apply,
 * the factory and remember path that create or update a holder, and the rule deciding when a
 * recorded scope may be overwritten.
 */
package app.composition

import androidx.compose.runtime.Composer
import app.functions.LambdaBlock
import app.compose4.n_2
import app.compose4.s_2
import app.compose4.x1_2

object ComposableLambdas {

    @JvmField
    val NULL_OBJECT: Any? = null

    @JvmField
    val EMPTY_TRACE: Array<StackTraceElement> = emptyArray()

    @JvmField
    val EMPTY_STATE: SlotState = SlotState(0, LongArray(0), arrayOfNulls<Any>(0))

    // Shifts the bits into the 3-bit group of the given parameter slot.
    @JvmStatic
    fun bitsForSlot(bits: Int, slot: Int): Int {
        // Slot 3 gives a shift of 3*3+1 = 10, so bitsForSlot(2, 3) = 2048. Slot 12 wraps to 2 and
        // gives a shift of 7.
        return bits shl (slot % 10 * 3 + 1)
    }

    @JvmStatic
    fun createHolder(key: Int, block: LambdaBlock): ComposableLambda {
        return ComposableLambda(block, true, key)
    }

    @JvmStatic
    fun currentThreadId(): Long {
        return Thread.currentThread().id
    }

    @JvmStatic
    fun rememberComposable(key: Int, block: LambdaBlock, composer: Composer): ComposableLambda {
        val state = composer as s_2
        var remembered = state.R()
        // A new holder with forceReuse true is created and passed to o0 only when R() returns the
        // n_2.a marker. Otherwise the returned value is cast and reused.
        if (remembered === n_2.a) {
            remembered = ComposableLambda(block, true, key)
            state.o0(remembered)
        }
        val lambda = remembered as ComposableLambda
        // Old and new blocks are compared with equals, not identity.
        if (lambda.lambda != block) {
            val previous = lambda.lambda
            val wasNull = previous == null
            lambda.lambda = block
            // The first assignment over a null lambda calls c() on nothing. Each later replacement
            // calls c() on every recorded scope and empties both the slot and the list.
            if (!wasNull && lambda.forceReuse) {
                val scope = lambda.scope
                if (scope != null) {
                    scope.c()
                    lambda.scope = null
                }
                val scopes = lambda.scopes
                if (scopes != null) {
                    val size = scopes.size
                    for (index in 0 until size) {
                        scopes[index].c()
                    }
                    scopes.clear()
                }
            }
        }
        return lambda
    }

    @JvmStatic
    fun canReplace(scope: x1_2?, other: x1_2): Boolean {
        // Returns true when the slot is empty, when b() is false for it, when it equals other, or
        // when both share the same c field.
        return scope == null || !scope.b() || scope == other || scope.c == other.c
    }
}
