/*
 * Packs four coroutine bodies into one class, chosen by variant. Bodies 0 and 1 pass a
 * ShareStatusImageTask built from the receiver layer to a suspending call, body 2 repeats a
 * suspending call while a check on the scope's context holds, and body 3 emits a Boolean to a
 * collector. invoke builds a fresh instance through create, which stores the argument in receiver,
 * and then runs invokeSuspend from label 0. Each suspending step records its resume point in label
 * and returns COROUTINE_SUSPENDED.
 */
package app.status

import feed.RefreshTrigger
import app.rating.LambdaDispatcher
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import app.ui6.ContextProvider
import app.ui6.ShareStatusImageTask

/**
 * Suspend lambda; the variant selects the body.
 */
class FilterSuspendLambda(
    arity: Int,
    @JvmField val variant: Int,
    continuation: Continuation<*>?
) : a80.h(arity, continuation as Continuation<Any?>?), Function2<Any?, Any?, Any?> {

    /**
     * Holds the resume point, starting at 0; any label a body does not handle throws.
     */
    @JvmField
    var label: Int = 0

    /**
     * Holds the argument given to create. Bodies clear it once read, unless they need it again
     * after resuming.
     */
    @JvmField
    var receiver: Any? = null

    override fun create(value: Any?, continuation: Continuation<*>): Continuation<Unit> {
        // Any variant above 2 becomes 3, and the new instance always has arity 2, whatever arity
        // this one was built with.
        val lambda = when (variant) {
            0 -> FilterSuspendLambda(2, 0, continuation)
            1 -> FilterSuspendLambda(2, 1, continuation)
            2 -> FilterSuspendLambda(2, 2, continuation)
            else -> FilterSuspendLambda(2, 3, continuation)
        }
        lambda.receiver = value
        return lambda as Continuation<Unit>
    }

    /**
     * Every call gets a new instance, so label and receiver never carry over between invocations.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0 -> (create(p1 as m3.g?, p2 as Continuation<*>) as FilterSuspendLambda).invokeSuspend(Unit)
            1 -> (create(p1 as m3.g?, p2 as Continuation<*>) as FilterSuspendLambda).invokeSuspend(Unit)
            2 -> (create(p1 as CoroutineScope?, p2 as Continuation<*>) as FilterSuspendLambda).invokeSuspend(Unit)
            else -> (create(p1 as a90.j_2?, p2 as Continuation<*>) as FilterSuspendLambda).invokeSuspend(Unit)
        }
    }

    public override fun invokeSuspend(result: Any?): Any? {
        val o = result
        when (variant) {
            0 -> {
                val layer = receiver as m3.g?
                return when (label) {
                    // The call's result is returned as is. If it suspends, the marker goes back to
                    // the caller, and the later resume lands in label 1, which returns the resumed
                    // value.
                    0 -> {
                        gb0.c_2.N(o)
                        receiver = null
                        label = 1
                        val provider = ContextProvider()
                        val defaultDispatcher = x80.n0_2.a
                        x80.d0_2.J(
                            f90.e_2.c,
                            ShareStatusImageTask(layer, provider, null, 1),
                            this
                        )
                    }
                    1 -> {
                        gb0.c_2.N(o)
                        o
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            1 -> {
                val layer = receiver as m3.g?
                val suspended = COROUTINE_SUSPENDED
                val value = when (label) {
                    0 -> {
                        gb0.c_2.N(o)
                        receiver = null
                        label = 1
                        val provider = ContextProvider()
                        val defaultDispatcher = x80.n0_2.a
                        val outcome = x80.d0_2.J(
                            f90.e_2.c,
                            ShareStatusImageTask(layer, provider, null, 1),
                            this
                        )
                        // Unlike body 0, this body checks the result. On suspension it returns the
                        // marker; otherwise the value falls through to the Boolean cast.
                        if (outcome === suspended) {
                            return suspended
                        }
                        outcome
                    }
                    1 -> {
                        gb0.c_2.N(o)
                        o
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // The result must be a Boolean, whether it came back at once or on resume; any
                // other value makes the cast throw.
                val flag = value as Boolean
                return flag
            }
            2 -> {
                val suspended = COROUTINE_SUSPENDED
                val scope: CoroutineScope
                when (label) {
                    0 -> {
                        gb0.c_2.N(o)
                        scope = receiver as CoroutineScope
                    }
                    1 -> {
                        scope = receiver as CoroutineScope
                        gb0.c_2.N(o)
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Waits for the next frame for as long as the scope stays active
                while (x80.d0_2.y(scope.coroutineContext)) {
                    // Before each suspension the scope is saved in receiver and label is set to 1,
                    // so a resume restores the scope and runs the loop check again.
                    val frameCallback = LambdaDispatcher(14)
                    receiver = scope
                    label = 1
                    if (r2.i_2.v(context).u(this, frameCallback) === suspended) {
                        return suspended
                    }
                }
                // Reached only once the loop check fails.
                return Unit
            }
            else -> {
                val suspended = COROUTINE_SUSPENDED
                val collector: a90.j_2
                val event: RefreshTrigger?
                when (label) {
                    0 -> {
                        gb0.c_2.N(o)
                        collector = receiver as a90.j_2
                        event = null
                    }
                    1 -> {
                        collector = receiver as a90.j_2
                        gb0.c_2.N(o)
                        event = o as RefreshTrigger?
                    }
                    2 -> {
                        gb0.c_2.N(o)
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // At label 0 the event is null, so false is emitted. True is emitted only on a
                // resume at label 1 with LAUNCH_INITIAL_REFRESH.
                val isInitialRefresh = event == RefreshTrigger.LAUNCH_INITIAL_REFRESH
                receiver = null
                // Label 2 marks the emit as done, so a resume after suspension returns Unit
                // without emitting again.
                label = 2
                if (collector.emit(isInitialRefresh, this) === suspended) {
                    return suspended
                }
                return Unit
            }
        }
    }
}
