/*
 * Holds bill figures as nullable Doubles plus an item list; amount and items use their property
 * names as JSON keys, the others use snake_case.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatus

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Bill(
    val amount: Double?,
    @SerializedName("convenience_fee")
    val convenienceFee: Double?,
    val items: List<Item>?,
    @SerializedName("base_amount")
    val baseAmount: Double?,
    @SerializedName("total_amount")
    val totalAmount: Double?
) : Serializable
