/*
 * Holds integer settings that Gson fills from JSON, matching each field to its SerializedName key.
 */
package com.fennevia.v2.abtest

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so a key missing from the JSON stays null and callers need their own
 * defaults.
 */
data class MqttConfig(
    @field:SerializedName("lowerBoundMinutes")
    val lowerBoundMinutes: Int?,
    @field:SerializedName("upperBoundMinutes")
    val upperBoundMinutes: Int?,
    @field:SerializedName("stepMinutes")
    val stepMinutes: Int?,
    @field:SerializedName("optimalKeepAliveResetLimit")
    val optimalKeepAliveResetLimit: Int?,
    @field:SerializedName("inactivityTimeoutSeconds")
    val inactivityTimeoutSeconds: Int?,
    @field:SerializedName("activityCheckIntervalSeconds")
    val activityCheckIntervalSeconds: Int?
)
