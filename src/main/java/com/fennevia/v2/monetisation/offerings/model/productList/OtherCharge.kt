package com.fennevia.v2.monetisation.offerings.model.productList

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both costs are nullable Doubles, so check each for null before comparing them.
 */
data class OtherCharge(
    val header: String?,
    @JsonField("actual_cost")
    val actualCost: Double?,
    @JsonField("discounted_cost")
    val discountedCost: Double?,
    @JsonField("display_text")
    val displayText: String?
) : Serializable
