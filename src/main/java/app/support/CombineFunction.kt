/*
 * Serves as one observer callback of a merged LiveData. It saves the incoming value in its own
 * ref, reads the other source's last value, and updates the shared mediator. Type 0 calls
 * combine(value, other) and any other type calls combine(other, value), so the first source's
 * value always comes first.
 */
package app.support

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

class CombineFunction(firstSource: Ref.ObjectRef<Any?>, secondSource: Ref.ObjectRef<Any?>, merge: MediatorLiveData<Any?>, combine: Function2<Any?, Any?, Any?>, type: Int) : Function1<Any?, Any?> {
    val firstSource = firstSource
    val secondSource = secondSource
    val merge = merge
    val combine = combine
    val type : Int = type

    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                firstSource.element = value
                val e2 = secondSource.element
                // A null leaves the mediator alone when it is already null, and a missing partner
                // value keeps the last combined result.
                if (value == null && (merge).value != null) {
                    merge.value = null
                } else if (value != null && e2 != null) {
                    merge.value = combine(value, e2)
                }
            }
            else -> {
                firstSource.element = value;
                val e2 = secondSource.element;
                if (value == null && (merge).value != null) {
                    merge.value = null;
                } else if (e2 != null && value != null) {
                    merge.value = combine(e2, value);
                };}
        }
        return Unit
    }
}
