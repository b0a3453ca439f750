/*
 * Waits 100 ms, then reports a paytm payment_success to navigateToPaymentsLoadingFragment with the
 * response's ORDERID.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import android.os.Bundle

import kotlinx.coroutines.delay

internal suspend fun OfferingsCartViewFragment.navigatePaytmSuccess(transactionResponse: Bundle?) {

    delay(100)
    // A null Bundle or a missing ORDERID key sends null as the last argument.
    navigateToPaymentsLoadingFragment(
        null,
        "payment_success",
        "paytm",
        transactionResponse?.getString("ORDERID")
    )
}
