package com.fennevia.v2.monetisation.offerings.model.orderStatus

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * url defaults to null when the field is missing from the payload.
 */
data class Icon(
    @JsonField("url")
    val url: String? = null
) : Serializable
