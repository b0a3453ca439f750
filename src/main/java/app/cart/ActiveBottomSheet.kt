/*
 * Groups a bottom sheet's data with its cart item template, widget id, SKU position and card
 * index.
 */
package app.cart

import teltaza.data.TeltazaCartItem
import teltaza.data.SkuBottomSheetData

data class ActiveBottomSheet(
    val widgetId:       String,
    val bsData:         SkuBottomSheetData,
    val template:       TeltazaCartItem,
    val skuPosition:    Int,
    val cardIndex:      Int,
    val elementDetails: String
)
