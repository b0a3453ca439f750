// Stand-in for Stripe's payment sheet (com.stripe:paymentsheet), not in the build: only the address
// value the offerings view models read from a collected shipping address; no payment runs through it.
package com.stripe.android.paymentsheet.addresselement

import com.stripe.android.paymentsheet.PaymentSheet

/** The shipping details Stripe's address element collects. */
data class AddressDetails(
    val name: String? = null,
    val address: PaymentSheet.Address? = null,
    val phoneNumber: String? = null,
    val isCheckboxSelected: Boolean? = null
)
