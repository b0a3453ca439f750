/*
 * Preloads Razorpay Checkout resources at app startup through androidx.startup, with no
 * dependencies and no result.
 */
package com.fennevia.lazyInitialization

import android.content.Context
import androidx.startup.Initializer
import com.razorpay.Checkout

class RazorPayLazyInitialization : Initializer<Unit> {
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
    override fun create(context: Context) {
        Checkout.preload(context)
    }
}
