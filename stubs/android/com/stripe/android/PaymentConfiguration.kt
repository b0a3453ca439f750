// Stand-in for Stripe's PaymentConfiguration (com.stripe:stripe-android), not in the build: it keeps the
// publishable key it is given; no Stripe call is made with it.
package com.stripe.android

import android.content.Context

class PaymentConfiguration private constructor(val publishableKey: String) {
    companion object {
        private var instance: PaymentConfiguration? = null

        @JvmStatic
        fun init(context: Context, publishableKey: String) {
            instance = PaymentConfiguration(publishableKey)
        }
    }
}
