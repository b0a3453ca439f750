package com.fennevia.v2.monetisation.offerings.model.orderStatus

import java.io.Serializable

import com.google.gson.annotations.SerializedName as b_2

/**
 * Keys without an annotation bind by property name; all amounts are nullable Doubles, with no
 * total computed here.
 */
data class Bill(
    val amount: Double?,
    @b_2("convenience_fee")
    val convenienceFee: Double?,
    val items: List<Item>?,
    @b_2("base_amount")
    val baseAmount: Double?,
    @b_2("total_amount")
    val totalAmount: Double?
) : Serializable
