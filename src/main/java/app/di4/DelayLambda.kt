/*
 * Runs a two-step suspend body. invoke builds a fresh instance that holds the millisecond value.
 * invokeSuspend hands that value to x80.d0_2.o and returns either the COROUTINE_SUSPENDED marker
 * or Unit.
 */
package app.di4

import kotlin.coroutines.Continuation

/**
 * Suspend lambda that delays for the given number of milliseconds.
 */
class DelayLambda(arity: Int, completion: Continuation<Any?>?) :
    a80.h(arity, completion),
    Function2<Any, Any, Any> {
    /**
     * The state is 0 before the first step and 1 once the call has been issued. Any other value
     * makes invokeSuspend throw.
     */
    var label: Int = 0
    var delayMillis: Long = 0L

    public override fun create(value: Any, completion: Continuation<*>): Continuation<*> {
        val lambda = DelayLambda(2, (completion as Continuation<Any?>))
        lambda.delayMillis = (value as Number).toLong()
        return lambda as Continuation<*>
    }

    /**
     * A new instance per call keeps label and delayMillis separate for every invocation, so a
     * resumed run never sees another call's state.
     */
    public override fun invoke(p1: Any, p2: Any): Any {
        val lambdaCreate =
            create((p1 as Number).toLong(), (p2 as Continuation<*>)) as DelayLambda
        return lambdaCreate.invokeSuspend(Unit)
    }

    public override fun invokeSuspend(resultValue: Any?): Any {
        val delayMs = this.delayMillis
        val coroutine_SUSPENDED = z70.a_2.COROUTINE_SUSPENDED
        return when (label) {
            0 -> {
                gb0.c_2.N(resultValue)
                this.delayMillis = delayMs
                label = 1
                if (x80.d0_2.o(delayMs, this) === coroutine_SUSPENDED) {
                    coroutine_SUSPENDED
                } else {
                    Unit
                }
            }

            else -> if (label != 1) {
                throw IllegalStateException(
                    ("call to 'resume' before 'invoke' with coroutine"),
                )
            } else {
                gb0.c_2.N(resultValue)
                Unit
            }
        }
    }
}
