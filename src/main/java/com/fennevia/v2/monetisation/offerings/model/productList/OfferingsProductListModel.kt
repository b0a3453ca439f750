/*
 * Describes one card of a product list response; every field is nullable and defaults to null, so
 * any of them may be absent.
 */
package com.fennevia.v2.monetisation.offerings.model.productList

import com.fennevia.v2.monetisation.offerings.model.storeList.Faqs
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * inventoryItem and inventories share the ProductsList type but map to different JSON keys; faqs,
 * reviews, store, type and visible use their own names.
 */
data class OfferingsProductListModel(
    val faqs: List<Faqs>? = null,
    @SerializedName("inventory_item")
    val inventoryItem: ProductsList? = null,
    @SerializedName("inventories")
    val inventories: ProductsList? = null,
    @SerializedName("simple_banner")
    val simpleBanner: SimpleBanner? = null,
    @SerializedName("empty_footer")
    val emptyFooter: Boolean? = null,
    val reviews: ReviewsList? = null,
    val store: StoreInfo? = null,
    val type: String? = null,
    val visible: Boolean? = null
) : Serializable
