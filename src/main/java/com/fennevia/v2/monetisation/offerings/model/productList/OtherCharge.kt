/*
 * One extra charge from Gson: a header, display text, and actual and discounted costs as nullable
 * doubles.
 */
package com.fennevia.v2.monetisation.offerings.model.productList

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class OtherCharge(
    val header: String?,
    @SerializedName("actual_cost")
    val actualCost: Double?,
    @SerializedName("discounted_cost")
    val discountedCost: Double?,
    @SerializedName("display_text")
    val displayText: String?
) : Serializable
