/*
 * Wraps one call to clearSessionState on the owner's user preferences as a coroutine body. Invoke
 * makes a fresh copy through create with the same owner and kind and starts it; kind is carried
 * along but does not change what invokeSuspend does. Label records whether clearSessionState has
 * already been called, so a resume after suspension only rethrows a failure and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package com.fennevia.common.navigation

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

/** Inner coroutine that runs clearSessionState on the owner's user preferences. */
class NavigationTask(
    val owner: DeeplinkHandler,
    continuation: Continuation<*>?,
    val kind: Int,
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {
    /**
     * Set to 0 before clearSessionState is called and 1 after; any other value on resume throws.
     */
    var label = 0

    /**
     * The value argument is ignored; the copy starts at label 0 with completion as its
     * continuation.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (kind) {
            0 -> NavigationTask(owner, completion, 0)
            else -> NavigationTask(owner, completion, 1)
        } as Continuation<Unit>

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as CoroutineScope
        val continuation = p2 as Continuation<*>
        return when (kind) {
            0 -> (create(scope, continuation) as NavigationTask).invokeSuspend(Result.success(Unit))
            else -> (create(scope, continuation) as NavigationTask).invokeSuspend(Result.success(Unit))
        }
    }

    // Both kinds run the same block.
    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.getOrThrow()
                val preferences = owner.userPreferences
                // Set before the call so that a resume after suspension goes to the label 1 branch
                // instead of calling clearSessionState again.
                label = 1
                if (preferences.clearSessionState(this) == suspended) return suspended
            }
            1 -> {
                result.getOrThrow()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}
