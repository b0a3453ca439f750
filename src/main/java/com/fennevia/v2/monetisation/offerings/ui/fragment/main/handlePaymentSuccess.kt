/*
 * After a payment, waits 200 ms and scrolls the pager to booking history with animation. It then
 * opens the order using the bundle's storeType, orderId and apiVersion, each defaulting to empty.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.main

import android.os.Bundle
import kotlinx.coroutines.delay

suspend fun OfferingsTabMainFragment.handlePaymentSuccess(paymentBundle: Bundle) {
    delay(200)
    binding?.viewPager?.setCurrentItem(
        offeringsMainViewModel.TELTAZA_TAB_POSITION_BOOKING_HISTORY_BOTTOM_TAB,
        true
    )
    val storeType = paymentBundle.getString("storeType") ?: ""
    val orderId = paymentBundle.getString("orderId") ?: ""
    val apiVersion = paymentBundle.getString("apiVersion") ?: ""
    navigateBasedOnStoreType(storeType, orderId, apiVersion)
}
