/*
 * Holds nullable name, producer, type and source strings alongside a Long timestamp.
 */
package com.fennevia.v2.analytics.model

import com.google.gson.annotations.SerializedName

/**
 * Timestamp defaults to 0 when the constructor call omits it.
 */
data class SuperPropertyData(
    @SerializedName("timestamp")
    val timestamp: Long = 0,

    @SerializedName("name")
    val name: String?,

    @SerializedName("producer")
    val producer: String?,

    @SerializedName("type")
    val type: String?,

    @SerializedName("source")
    val source: String?
)
