/*
 * Describes the top-level analytics payload as a Gson-serialisable record: an id plus user,
 * device, session, platform, event and referral sections, each written under its SerializedName
 * key.
 */
package com.a4b.cam.analyticsclients.clients.model

import com.google.gson.annotations.SerializedName

data class AnalyticsBaseModel(
    @SerializedName("id") val id: Long,
    @SerializedName("user") val userData: UserData,
    @SerializedName("device") val deviceData: DeviceData,
    @SerializedName("session") val sessionData: SessionData,
    @SerializedName("platform") val platformData: PlatformData,
    @SerializedName("event") val eventData: EventData,
    @SerializedName("referral") val referralData: ReferralData,
)
