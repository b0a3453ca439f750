/*
 * Adapts a three-argument callback to the four-argument AnimatedPaymentContent call. The arguments
 * are cast to String, Int and String, so any other runtime type throws ClassCastException before
 * the callback runs.
 */
package app.product

import functions.ActionCallback
import functions.AnimatedPaymentContent

/** Forwards a banner click to the 4-arg callback, passing an empty string as the third argument. */
class BannerClickHandler(val kind: Int, val callback: AnimatedPaymentContent) : ActionCallback {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val bannerName = p1 as String
        val index = p2 as Int
        val deeplinkUrl = p3 as String
        // Every listed kind and the else branch make the identical call, so kind never changes the
        // result.
        when (kind) {
            0 -> {
                callback.invoke(bannerName, index, "", deeplinkUrl)
            }

            1 -> {
                callback.invoke(bannerName, index, "", deeplinkUrl)
            }

            2 -> {
                callback.invoke(bannerName, index, "", deeplinkUrl)
            }

            3 -> {
                callback.invoke(bannerName, index, "", deeplinkUrl)
            }

            4 -> {
                callback.invoke(bannerName, index, "", deeplinkUrl)
            }

            else -> callback.invoke(bannerName, index, "", deeplinkUrl)
        }
        return Unit
    }
}
