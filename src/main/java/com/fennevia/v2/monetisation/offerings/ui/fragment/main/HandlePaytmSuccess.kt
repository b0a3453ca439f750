package com.fennevia.v2.monetisation.offerings.ui.fragment.main

import android.os.Bundle
import kotlinx.coroutines.delay

/**
 * Waits 100 ms, then opens the payments loading screen flagged as a Paytm success, passing ORDERID
 * from the response or null.
 */
internal suspend fun OfferingsTabMainFragment.handlePaytmSuccess(transactionResponse: Bundle?) {
    delay(100L)
    navigateToPaymentsLoadingFragment(
        null,
        "payment_success",
        "paytm",
        transactionResponse?.getString("ORDERID")
    )
}
