package com.fennevia.v2.monetisation.offerings.model.orderStatusPooja

import java.io.Serializable

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only name is required; price, quantity and the unit and base figures may be null.
 */
data class Item(
    val name: String,
    val price: Double?,
    val quantity: Long?,
    @b_2("unit_price")
    val unitPrice: Double?,
    @b_2("base_price")
    val basePrice: Double?,
    @b_2("base_unit_price")
    val baseUnitPrice: Double?
) : Serializable
