/*
 * Waits 100 ms, then opens the payments loading screen flagged as a Paytm failure, passing ORDERID
 * from the response or null.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.main

import android.os.Bundle
import kotlinx.coroutines.delay

internal suspend fun OfferingsTabMainFragment.handlePaytmFailure(transactionResponse: Bundle?) {
    delay(100L)
    navigateToPaymentsLoadingFragment(
        null,
        "payment_failure",
        "paytm",
        transactionResponse?.getString("ORDERID")
    )
}
