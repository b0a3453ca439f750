/*
 * Serializable Gson model for one string key and value pair, with both left null when the JSON
 * omits them.
 */
package com.fennevia.v2.monetisation.offerings.model.astroDetails

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EventAttr(
    @field:SerializedName("value")
    val value: String? = null,

    @field:SerializedName("key")
    val key: String? = null
) : Serializable
