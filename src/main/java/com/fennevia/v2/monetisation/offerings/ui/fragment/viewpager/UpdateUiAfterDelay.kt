/*
 * After suspending for 500 ms, passes the products to the main fragment's cart CTA visibility
 * listener when one is set. It then sets the pooja list fragment's bottom margin to 0 for no
 * products, or 220 otherwise.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.viewpager

import com.fennevia.v2.monetisation.offerings.model.productList.Product
import com.fennevia.v2.monetisation.offerings.ui.fragment.main.OfferingsTabMainFragment

import kotlinx.coroutines.delay

internal suspend fun updateUiAfterDelay(products: List<Product>, fragment: OfferingsPoojaStoreListFragment) {
    delay(500)
    OfferingsTabMainFragment.addToCartCTAVisibilityListener?.invoke(products)
    if (products.isEmpty()) {
        fragment.setMargin(0)
    } else {
        // 220 is in raw pixels, and setMargin applies it only when the fragment's sourceTab is
        // teltazaTab.
        fragment.setMargin(220)
    }
}
