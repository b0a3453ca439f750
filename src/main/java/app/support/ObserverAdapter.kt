/*
 * Lets a plain function act as a LiveData Observer: onChanged forwards each value to the wrapped
 * function, and the adapter reports that function as its delegate. Equality and hashing use the
 * delegate, so two adapters around the same function compare equal and hash alike. Type 2, set by
 * the secondary constructor, casts the function to DispatchingFunction.
 */
package app.support

import androidx.lifecycle.Observer
import app.ui.DispatchingFunction
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(type: Int, `function`: Function1<Any?, Any?>) : FunctionAdapter, Observer<Any?> {
    override val functionDelegate : Function<*>
        get() = when (type) {
            0, 1 -> `function`
            else -> `function` as DispatchingFunction
        }
    val `function` = `function`
    val type : Int = type

    constructor(`function`: DispatchingFunction) : this(2, `function`)

    override fun equals(other: Any?): Boolean {
        return when (type) {
            0, 1 ->  {other is Observer<*> && other is FunctionAdapter && `function` == other.functionDelegate}
            else ->  {other is Observer<*> && other is FunctionAdapter && (`function` as DispatchingFunction) == (other as FunctionAdapter).functionDelegate}
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(t: Any?) {
        when (type) {
            0, 1 -> `function`.invoke(t)
            else -> (`function` as DispatchingFunction).invoke(t)
        }
    }
}
