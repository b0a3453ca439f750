/*
 * Applies a confirmed dialog choice: it calls deleteStoreIds with the product, stamps the store
 * name and SKU position on it, passes it to the details ViewModel's addItem, then dismisses the
 * dialog.
 */
package com.fennevia.v2.monetisation.offerings.ui.fragment.common

import android.app.Dialog
import com.fennevia.v2.monetisation.offerings.model.productList.Product

internal suspend fun deleteCartItem(
    confirmedProduct: Product?,
    offeringsDetailsFragment: OfferingsDetailsFragment,
    pos: Int,
    dialog: Dialog
) {
    // With a null product nothing runs and the dialog stays open.
    confirmedProduct?.let {
        offeringsDetailsFragment.deleteStoreIds(it)
        confirmedProduct.storeName = offeringsDetailsFragment.storeInfo?.name
        confirmedProduct.skuPosition = pos
        offeringsDetailsFragment.offeringsDetailsViewModel.addItem(product = confirmedProduct)
        dialog.dismiss()
    }

}
