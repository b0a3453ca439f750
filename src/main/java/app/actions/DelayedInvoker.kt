/*
 * Runs a no-argument action from a resumable two-state routine once a wait call finishes; the call
 * is given 3000L for kind 0 and 1500L otherwise. invoke makes a fresh copy through create and
 * drives invokeSuspend on it. The first pass either completes at once or suspends, and a later
 * resume re-enters at state 1 to run the action.
 */
package app.actions

import a80.h
import app.puja.common.c_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import x80.d0_2
import z70.a_2

// Runs the action after 3 s (kind 0) or 1.5 s (other kinds), but only when enabled.
class DelayedInvoker(
    val enabled: Boolean,
    val action: () -> Unit,
    completion: Continuation<Any?>?,
    val kind: Int,
) : h(2, completion), (Any?, Any?) -> Any? {
    /**
     * Per-instance step counter: 0 before the wait and 1 after it, and any other value throws.
     * Each copy made by create starts at 0.
     */
    var state: Int = 0

    /**
     * Copies enabled and action, and any nonzero kind becomes 1. This behaves the same, since
     * invokeSuspend only tests for 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<*> = when (kind) {
        0 -> DelayedInvoker(enabled, action, completion as Continuation<Any?>, 0)
        else -> DelayedInvoker(enabled, action, completion as Continuation<Any?>, 1)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0 -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as DelayedInvoker).invokeSuspend(Unit)
        else -> (create(p1 as CoroutineScope, p2 as Continuation<*>) as DelayedInvoker).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                val COROUTINE_SUSPENDED = a_2.COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        c_2.N(result)
                        if (enabled) {
                            // The state is set before waiting so that a resume lands in branch 1.
                            // If the wait returns without suspending, the action runs right away
                            // instead. When enabled is false, nothing runs and Unit is returned.
                            state = 1
                            if (d0_2.o(3000L, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            action()
                        }
                    }

                    1 -> {
                        c_2.N(result)
                        action()
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            else -> {
                val COROUTINE_SUSPENDED = a_2.COROUTINE_SUSPENDED
                when (state) {
                    0 -> {
                        c_2.N(result)
                        if (enabled) {
                            state = 1
                            if (d0_2.o(1500L, this) == COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            action()
                        }
                    }

                    1 -> {
                        c_2.N(result)
                        action()
                    }

                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
        }
    }
}
