/*
 * Callbacks for product card actions. Remove takes only the product, and update passes its value
 * as a String named number.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.offeringsProductList

import com.fennevia.v2.monetisation.offerings.model.productList.Product

interface OnAddToCardClickListener {
    fun onRootCardClickListener(product: Product, position: Int)
    fun onAddToCartItemClicked(product: Product, position: Int)
    fun onRemoveFromCartItemClicked(product: Product)
    fun onUpdateCartItemClicked(product: Product, number : String)
}
