/*
 * Carries a timestamp plus optional name, producer, type and source strings; the timestamp
 * defaults to 0 when built from Kotlin without one.
 */
package com.a4b.cam.analyticsclients.clients.model

import com.google.gson.annotations.SerializedName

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
