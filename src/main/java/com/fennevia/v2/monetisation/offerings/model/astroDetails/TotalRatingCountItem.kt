package com.fennevia.v2.monetisation.offerings.model.astroDetails

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both value and key may be null, so a count item can arrive without its key or its number.
 */
data class TotalRatingCountItem(

    @JsonField("value")
    val value: Int? = null,

    @JsonField("key")
    val key: String? = null
) : Serializable
