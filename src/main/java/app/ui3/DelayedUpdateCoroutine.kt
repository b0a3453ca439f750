/*
 * Scrolls a ListState to a list item as a coroutine whose body is written out by hand as a
 * resumable state machine. Variant 0 scrolls by delayMs relative to the current index, clamped to
 * 0..99999, and variants 1 and 2 scroll straight to index delayMs. create copies the coroutine
 * onto a new completion, invoke starts that copy, and invokeSuspend uses label to tell the first
 * run apart from the resume after scrollToItem suspended.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.ui3

import app.lazy.ListState
import app.sdk.MathUtils
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.throwOnFailure

class DelayedUpdateCoroutine(
    @JvmField val delayMs: Int,
    @JvmField val variant: Int,
    continuation: Continuation<*>?,
    @JvmField val state: ListState,
) : SuspendLambda(2, continuation as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Resume point: 0 before the first run, 1 once the scroll has been started; any other value
     * reaches the IllegalStateException branch.
     */
    @JvmField
    var label = 0

    /**
     * Builds a fresh instance bound to completion with the same delayMs and state; any variant
     * other than 0 or 1 is rebuilt as 2.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        when (variant) {
            0 -> DelayedUpdateCoroutine(delayMs, 0, completion, state)
            1 -> DelayedUpdateCoroutine(delayMs, 1, completion, state)
            else -> DelayedUpdateCoroutine(delayMs, 2, completion, state)
        }

    /**
     * Always runs on a new instance from create, so label starts at 0 and the caller's
     * continuation becomes the completion.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (create(scope, continuation) as DelayedUpdateCoroutine).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                // Variant 0 scrolls relative to the current item; the others scroll to the given index.
                if (variant == 0) {
                    // Example: current index 7 and delayMs -3 give 4; current index 1 and delayMs
                    // -3 give -2, clamped to 0.
                    val nextVisualPage = MathUtils.clamp(
                        state.scrollPosition.indexState.intValue + delayMs,
                        0,
                        99999
                    )
                    // label must be set before starting the scroll, so that a resume after
                    // suspension lands in branch 1 instead of scrolling a second time.
                    label = 1
                    if ((suspend { state.scrollToItem(nextVisualPage, 0) })
                            .startCoroutineUninterceptedOrReturn(this) === suspended
                    ) {
                        return suspended
                    }
                } else if (variant == 1) {
                    label = 1
                    if ((suspend { state.scrollToItem(delayMs, 0) })
                            .startCoroutineUninterceptedOrReturn(this) === suspended
                    ) {
                        return suspended
                    }
                } else {
                    label = 1
                    if ((suspend { state.scrollToItem(delayMs, 0) })
                            .startCoroutineUninterceptedOrReturn(this) === suspended
                    ) {
                        return suspended
                    }
                }
            }

            // Resumed after scrollToItem suspended: any failure of the scroll is rethrown here,
            // otherwise the coroutine completes with Unit.
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        // Also reached directly when the scroll finished without suspending.
        return Unit
    }
}
