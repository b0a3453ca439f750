/*
 * Suspends 100 ms, then calls navigateToPaymentsLoadingFragment tagged payment_success and paytm,
 * passing the response's ORDERID, or null without a Bundle.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import android.os.Bundle
import kotlinx.coroutines.delay

suspend fun OfferingsDetailsFragment.navigateToPaytmSuccess(transactionResponse: Bundle?) {
    delay(100)
    navigateToPaymentsLoadingFragment(
        null,
        "payment_success",
        "paytm",
        transactionResponse?.getString("ORDERID")
    )
}
