/*
 * Holds bill totals and Item lines; only baseAmount, read from the JSON key base_amount, is
 * nullable.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatusPooja

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Bill(
    val amount: Double,
    val convenience_fee: Double,
    val items: List<Item>,
    val total_amount: Double,
    @SerializedName("base_amount")
    val baseAmount: Double?
) : Serializable
