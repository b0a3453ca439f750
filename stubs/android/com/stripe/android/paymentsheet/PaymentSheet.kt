// Stand-in for Stripe's payment sheet (com.stripe:paymentsheet), not in the build: the address value the
// offerings view models read from a collected shipping address, and a sheet that runs no payment: presented,
// it answers Failed (the result its callers get when no sheet can be shown), never Completed.
package com.stripe.android.paymentsheet

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment

class PaymentSheet(
    @Suppress("UNUSED_PARAMETER") fragment: Fragment,
    private val callback: (PaymentSheetResult) -> Unit
) {

    /** Shows no sheet: answers Failed on the main thread, as a result arrives after the sheet closes. */
    fun presentWithPaymentIntent(paymentIntentClientSecret: String, configuration: Configuration? = null) {
        Handler(Looper.getMainLooper()).post {
            callback(PaymentSheetResult.Failed(IllegalStateException("Stripe's payment sheet is not in this build")))
        }
    }

    data class Configuration(val merchantDisplayName: String)

    /** A postal address, as Stripe's address element returns it. */
    data class Address(
        val city: String? = null,
        val country: String? = null,
        val line1: String? = null,
        val line2: String? = null,
        val postalCode: String? = null,
        val state: String? = null
    )
}
