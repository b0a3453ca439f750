package com.a4b.cam.analyticsclients.clients.model

import com.google.gson.annotations.SerializedName as Alias

/**
 * Only timestamp has a default, 0 when omitted; the other fields must be passed explicitly, even
 * as null.
 */
data class SuperPropertyData(
    @Alias("timestamp")
    val timestamp: Long = 0,
    @Alias("name")
    val name: String?,
    @Alias("producer")
    val producer: String?,
    @Alias("type")
    val type: String?,
    @Alias("source")
    val source: String?
)
