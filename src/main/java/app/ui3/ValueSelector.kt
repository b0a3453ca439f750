/*
 * Reads state.value afresh on each invoke and converts it according to the constant kind, giving a
 * Boolean, a nullable object, a joined string or a filtered list.
 */
package app.ui3

import app.cart.PropertySelector
import app.ui6.DownloadState
import app.mandir2.PhotoDarshanComponent
import app.payment2.DirectSuccess
import app.payment2.Error
import app.payment2.ImageNode
import app.payment2.PaymentFlowBase
import app.payment2.PaymentFailed
import app.payment2.PaymentSuccess
import app.payment2.TextNode

/** Derives a value from [state]; [kind] selects which one. */
class ValueSelector(
    val state: r2.d3_2<*>,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> state.value as Boolean
        1 -> state.value as DownloadState?
        2 -> (state.value as List<*>).joinToString(",", transform = PropertySelector(17))
        // Maps each item through PropertySelector(14) and joins the results with commas, so mapped
        // items a and b give "a,b"; kind 2 does the same with selector 17.
        3 -> (state.value as List<*>).joinToString(",", transform = PropertySelector(14))
        4 -> state.value as PhotoDarshanComponent?
        5 -> state.value as Boolean
        6 -> state.value as PhotoDarshanComponent?
        7 -> (state.value as List<ga.k_2>).filter { it.b.a == "composable" }
        8 -> {
            val v = state.value as PaymentFlowBase?
            v is TextNode || v is ImageNode || v is PaymentSuccess ||
                v is DirectSuccess || v is PaymentFailed || v is Error
        }
        9 -> l3.b_2((state.value as l3.b_2).a)
        10 -> l3.b_2((state.value as l3.b_2).a)
        // True only for a positive value, so 0 and negative numbers give false.
        11 -> ((state.value as Number).toFloat()) > 0f
        12 -> ((state.value as Number).toFloat()) > 0f
        else -> {
            // Any kind from 13 up, or below 0, runs the same type test as kind 8.
            val v = state.value as PaymentFlowBase?
            v is TextNode || v is ImageNode || v is PaymentSuccess ||
                v is DirectSuccess || v is PaymentFailed || v is Error
        }
    }
}
