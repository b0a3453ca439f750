package com.fennevia.v2.monetisation.offerings.model.orderStatus

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both fields are optional and default to null.
 */
data class Time (
    @JsonField("icon")
    val icon: String? = null,

    @JsonField("text")
    val text: String? = null
) : Serializable
