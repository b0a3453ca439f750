package com.fennevia.v2.monetisation.offerings.ui.fragment.main

import android.os.Bundle
import bb.CoroutineDelay

internal suspend fun OfferingsTabMainFragment.handlePaytmFailure(transactionResponse: Bundle?) {
    // Mirrors the success path. A null bundle or a missing ORDERID yields a null order id.
    CoroutineDelay.delay(100L)
    navigateToPaymentsLoadingFragment(
        null,
        "payment_failure",
        "paytm",
        transactionResponse?.getString("ORDERID")
    )
}
