// Stand-in for Razorpay's Checkout (com.razorpay:checkout 1.6.41 ships an empty classes.jar and
// standard-core is not served; 1.6.33's classes.jar has the real one): only the members this app
// calls. No payment can be made: open() answers at once with an error, never with a payment.
package com.razorpay

import android.app.Activity
import android.content.Context
import org.json.JSONObject

public class Checkout {
    private var keyId: String? = null

    public fun setKeyID(keyId: String) {
        this.keyId = keyId
    }

    // The real checkout reports its result to the activity, which implements
    // PaymentResultWithDataListener; so does this one, with an error.
    public fun open(activity: Activity, options: JSONObject) {
        (activity as? PaymentResultWithDataListener)
            ?.onPaymentError(NETWORK_ERROR, "Razorpay checkout is not available", null)
    }

    public companion object {
        public const val NETWORK_ERROR: Int = 2

        @JvmStatic
        public fun preload(context: Context) {
        }
    }
}
