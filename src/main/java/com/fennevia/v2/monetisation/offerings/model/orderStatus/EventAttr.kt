/*
 * Nullable key-value pair for Gson, with each property defaulting to null.
 */
package com.fennevia.v2.monetisation.offerings.model.orderStatus

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class EventAttr(
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("key")
    val key: String? = null
) : Serializable
