package app.support

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

@JvmField
val lock = Any()

/**
 * Merge this [LiveData] with [other] using the supplied function ([func]). The resulting [MediatorLiveData]
 * receives the combined value once both sources hold a non-null value, and is reset to null
 * when a source emits null while a value is set.
 *
 * @param other the second [LiveData]
 * @param func the function that combines both values
 *
 * @return a [MediatorLiveData] holding the combined value
 */
fun <A, B> LiveData<A>.merge(other: LiveData<B>, func: Function2<Any?, Any?, Any?>): MediatorLiveData<Any?> {
    val mediator = MediatorLiveData<Any?>()
    val firstSource = Ref.ObjectRef<Any?>()
    val secondSource = Ref.ObjectRef<Any?>()

    // Each side writes its own ref and reads the other's. The shared refs let either observer see
    // the latest value of both.
    val mergeFunction = CombineFunction(firstSource, secondSource, mediator, func, 0)
    mediator.addSource(this, ObserverAdapter(0, mergeFunction))

    // Type 1 swaps the argument order back, so func always receives this LiveData's value first.
    val mergeSecondFunction = CombineFunction(secondSource, firstSource, mediator, func, 1)
    mediator.addSource(other, ObserverAdapter(0, mergeSecondFunction))

    return mediator
}
