/*
 * Serves as a MutablePreferences edit block. It reads the Int stored under key, adds one, writes
 * the sum back and copies it into the shared counter so the caller can read the new value. invoke
 * builds a fresh instance through create, carrying counter, key and the preferences argument, and
 * then runs invokeSuspend once on it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui6

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

class IncrementCounterLambda(
    val counter: Ref.IntRef,
    val key: Preferences.Key<Int>,
    continuation: Continuation<Any?>?,
) : SuspendLambda(2, continuation), Function2<MutablePreferences, Continuation<Unit>, Any?> {
    /**
     * Holds the MutablePreferences that create received.
     */
    var value: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val lambda: IncrementCounterLambda = IncrementCounterLambda(
            this.counter,
            this.key,
            completion as Continuation<Any?>?
        )
        lambda.value = value
        return lambda
    }

    override fun invoke(property1: MutablePreferences, property2: Continuation<Unit>): Any? {
        return (create(
            property1,
            property2
        ) as IncrementCounterLambda).invokeSuspend(Result.success(Unit))
    }

    public override fun invokeSuspend(result: Result<Any?>): Any {
        val preferences = this.value as MutablePreferences
        result.throwOnFailure()
        val counterKey = this.key
        // Example: a stored 4 becomes 5, and a missing entry counts as 0, so it becomes 1.
        counter.element = (preferences.get(counterKey) as Int? ?: 0) + 1
        val element = counter.element
        preferences.set(counterKey, element)
        return Unit
    }
}
