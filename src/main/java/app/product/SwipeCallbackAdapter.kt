/*
 * Casts the four arguments to Int, Int, String and String and forwards them after a leading empty
 * string. The branch for kind 0 and the else branch are identical, so kind never affects the call,
 * and a wrong argument type throws ClassCastException.
 */
package app.product

import functions.AnimatedPaymentContent
import functions.Controller

/** Forwards a 4-arg swipe callback to the 5-arg callback, passing an empty string as the first argument. */
class SwipeCallbackAdapter(val callback: Controller, val kind: Int) : AnimatedPaymentContent {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val firstValue = p1 as Int
                val secondValue = p2 as Int
                val direction = p3 as String
                val deeplinkUrl = p4 as String
                callback.invoke("", firstValue, secondValue, direction, deeplinkUrl)
            }

            else -> {
                val firstValue = p1 as Int
                val secondValue = p2 as Int
                val direction = p3 as String
                val deeplinkUrl = p4 as String
                callback.invoke("", firstValue, secondValue, direction, deeplinkUrl)
            }
        }
        return Unit
    }
}
