/*
 * Callbacks from a large pooja list item: a card tap and a WhatsApp share tap, each with the item,
 * its position, the row's vertical position and the source.
 */
package com.fennevia.v2.monetisation.offerings.viewholder.offeringsPoojaStoreList

import com.fennevia.v2.monetisation.offerings.model.poojaStoreList.ListItemsItem

interface OnOfferingsPoojaListItemLargeClickListener {
    fun onOfferingsPoojaCardClicked(
        item: ListItemsItem?,
        itemPosition: Int,
        verticalPosition: Int,
        source: String,
    )

    fun onPoojaItemLargeWhatsappShareClicked(
        item: ListItemsItem?,
        itemPosition: Int,
        verticalPosition: Int,
        source: String,
    )
}
