package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import com.fennevia.v2.monetisation.offerings.model.productList.Product

/**
 * The list, null or not, reaches the view model unfiltered.
 */
internal fun OfferingsCartViewFragment.checkAndRevertAddedQuantity(productList : List<Product>?){
    offeringsCartViewModel.checkAndRevertIfAddedQuantityIsMore(productList)
}
