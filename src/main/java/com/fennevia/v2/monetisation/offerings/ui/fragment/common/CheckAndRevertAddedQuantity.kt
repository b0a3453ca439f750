package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import com.fennevia.v2.monetisation.offerings.model.productList.Product

/**
 * Elements may be null; the list reaches the view model unfiltered.
 */
internal fun OfferingsCartViewFragment.checkAndRevertAddedQuantity(productList : List<Product?>){
    offeringsCartViewModel.checkAndRevertIfAddedQuantityIsMore(productList)
}
