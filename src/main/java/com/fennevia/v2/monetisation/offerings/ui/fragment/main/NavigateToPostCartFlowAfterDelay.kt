package com.fennevia.v2.monetisation.offerings.ui.fragment.main

import kotlinx.coroutines.delay
import com.fennevia.v2.monetisation.offerings.model.productList.StoreInfo

// Waits briefly, then either collects a Stripe address first or goes straight to the payment gateway.
internal suspend fun OfferingsTabMainFragment.navigateToPostCartFlowAfterDelay(
    collectStripeAddress: Boolean?,
    serviceType: String?,
    store: StoreInfo?,
    storeId: String?
) {
    delay(500L)
    // Only an explicit true takes the address step; null and false both go straight to the payment
    // gateway.
    if (collectStripeAddress == true) {
        // Stored first because startStripeAddressCollectionFlow takes no arguments.
        storeServiceTypeAndStoreIdForStripe(
            serviceType,
            store,
            storeId
        )
        startStripeAddressCollectionFlow()
    } else {
        navigateToPaymentGateway(serviceType, store, storeId)
    }
}
