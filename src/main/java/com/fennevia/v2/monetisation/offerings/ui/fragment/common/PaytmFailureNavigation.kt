/*
 * Waits 100 ms, then reports a paytm payment_failure to navigateToPaymentsLoadingFragment with the
 * response's ORDERID.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import android.os.Bundle

import kotlinx.coroutines.delay

internal suspend fun OfferingsCartViewFragment.navigatePaytmFailure(transactionResponse: Bundle?) {

    // This delay is cancellable, so cancelling the coroutine here skips navigation.
    delay(100)
    navigateToPaymentsLoadingFragment(
        null,
        "payment_failure",
        "paytm",
        transactionResponse?.getString("ORDERID")
    )
}
