/*
 * Pairs a string key with an integer value, both nullable and null when absent from the payload.
 */
package com.fennevia.v2.monetisation.offerings.model.astroDetails

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class TotalRatingCountItem(

    @SerializedName("value")
    val value: Int? = null,

    @SerializedName("key")
    val key: String? = null
) : Serializable
