/*
 * Describes one bill line: only name is required; price, quantity (a Long) and the unit and base
 * prices may be null.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatusPooja

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Item(
    val name: String,
    val price: Double?,
    val quantity: Long?,
    @SerializedName("unit_price")
    val unitPrice: Double?,
    @SerializedName("base_price")
    val basePrice: Double?,
    @SerializedName("base_unit_price")
    val baseUnitPrice: Double?
) : Serializable
