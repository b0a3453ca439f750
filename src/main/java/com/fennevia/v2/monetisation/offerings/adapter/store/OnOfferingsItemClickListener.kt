/*
 * Callbacks a store row uses to report a tap on a store and the showing of its images.
 */
package com.fennevia.v2.monetisation.offerings.adapter.store

import databinding.ItemOfferingsStoreBinding
import com.fennevia.v2.monetisation.offerings.model.storeList.Store

interface OnOfferingsItemClickListener {
    fun onOfferingsItemClicked(data: Store)
    fun onOfferingsImagesShown(data: Store,binding:ItemOfferingsStoreBinding)


}
