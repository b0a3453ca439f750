package com.fennevia.v2.analytics.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * One analytics record whose fields serialize under the JSON keys given; the key names, not the
 * property names, define the wire format.
 */
data class AnalyticsBaseModel(
    @JsonField("id") val id: Long,
    @JsonField("user") val userData: UserData,
    @JsonField("device") val deviceData: DeviceData,
    @JsonField("session") val sessionData: SessionData,
    @JsonField("platform") val platformData: PlatformData,
    @JsonField("event") val eventData: EventData,
    @JsonField("referral") val referralData: ReferralData
){
    companion object{
        const val TABLE_NAME = "analytics_base_model"
    }
}
