// Stand-in for Stripe's payment sheet (com.stripe:paymentsheet), not in the build: only the address
// value the offerings view models read from a collected shipping address; no payment runs through it.
package com.stripe.android.paymentsheet

class PaymentSheet private constructor() {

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
