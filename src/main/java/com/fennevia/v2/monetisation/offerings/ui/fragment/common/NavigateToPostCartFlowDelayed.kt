/*
 * After a half-second pause, either saves the store details and starts address collection, or goes
 * straight to the payment gateway with null values turned into empty strings.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import com.fennevia.v2.monetisation.offerings.model.productList.StoreInfo
import kotlinx.coroutines.delay

suspend fun OfferingsDetailsFragment.navigateToPostCartFlowDelayed(
    collectStripeAddress: Boolean?,
    serviceType: String?,
    store: StoreInfo?,
    storeId: String?
) {

    delay(500)
    // Both null and false take the payment gateway branch.
    if (collectStripeAddress == true) {
        storeServiceTypeAndStoreIdForStripe(serviceType, store, storeId)
        startStripeAddressCollectionFlow()
    } else {
        navigateToPaymentGateway(serviceType.orEmpty(), store, storeId.orEmpty())
    }
}
