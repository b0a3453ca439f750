/*
 * Pairs an optional header with a list of products and one product read from the inventory_data
 * key; both of the latter are reassignable.
 */
package com.fennevia.v2.monetisation.offerings.model.productList

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class ProductsList(
    val header: String?,
    @field:SerializedName("inventory_data") var inventoryData: Product?,
    var products: List<Product>?
) : Serializable
