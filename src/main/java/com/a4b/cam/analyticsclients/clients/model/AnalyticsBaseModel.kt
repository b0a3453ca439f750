package com.a4b.cam.analyticsclients.clients.model

import com.google.gson.annotations.SerializedName as Alias

/**
 * Each alias gives the serialized key for its field, so renaming a property leaves the output
 * unchanged.
 */
data class AnalyticsBaseModel(
    @Alias("id") val id: Long,
    @Alias("user") val userData: UserData,
    @Alias("device") val deviceData: DeviceData,
    @Alias("session") val sessionData: SessionData,
    @Alias("platform") val platformData: PlatformData,
    @Alias("event") val eventData: EventData,
    @Alias("referral") val referralData: ReferralData,
)
