package com.fennevia.v2.monetisation.offerings.model.orderStatus

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * name, price, basePrice and quantity carry no SerializedName mapping; only unit_price is renamed.
 */
data class Item(
    val name: String?,
    val price: Double?,
    val basePrice: Double?,
    val quantity: Long?,
    @SerializedName("unit_price")
    val unitPrice: Long?
): Serializable
