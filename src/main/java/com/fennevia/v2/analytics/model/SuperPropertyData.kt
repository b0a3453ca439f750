package com.fennevia.v2.analytics.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * timestamp defaults to 0 when not given; the other fields have no defaults and may be null.
 */
data class SuperPropertyData(
    @JsonField("timestamp")
    val timestamp: Long = 0,

    @JsonField("name")
    val name: String?,

    @JsonField("producer")
    val producer: String?,

    @JsonField("type")
    val type: String?,

    @JsonField("source")
    val source: String?
)
