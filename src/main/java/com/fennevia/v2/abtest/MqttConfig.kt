package com.fennevia.v2.abtest

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Keep-alive and inactivity settings read from JSON by the names given in each annotation. Every
 * field is nullable, so a key missing from the payload leaves it null.
 */
data class MqttConfig(
    @field:JsonField("lowerBoundMinutes")
    val lowerBoundMinutes: Int?,
    @field:JsonField("upperBoundMinutes")
    val upperBoundMinutes: Int?,
    @field:JsonField("stepMinutes")
    val stepMinutes: Int?,
    @field:JsonField("optimalKeepAliveResetLimit")
    val optimalKeepAliveResetLimit: Int?,
    @field:JsonField("inactivityTimeoutSeconds")
    val inactivityTimeoutSeconds: Int?,
    @field:JsonField("activityCheckIntervalSeconds")
    val activityCheckIntervalSeconds: Int?
)
