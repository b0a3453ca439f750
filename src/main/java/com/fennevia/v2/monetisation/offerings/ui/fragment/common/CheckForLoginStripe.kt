/*
 * A suspending wrapper that hands productList, null or not, straight to checkIfStripeAndCallAPI.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import com.fennevia.v2.monetisation.offerings.model.productList.Product

internal suspend fun OfferingsCartViewFragment.checkForLoginStripe(productList: List<Product>?) {
    checkIfStripeAndCallAPI(productList)
}
