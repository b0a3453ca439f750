/*
 * Passes the product list straight to the fragment's updateCartCtaVisibility.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.main

import com.fennevia.v2.monetisation.offerings.model.productList.Product

fun OfferingsTabMainFragment.refreshCartCtaVisibility(products: List<Product>) {
    updateCartCtaVisibility(products)
}
