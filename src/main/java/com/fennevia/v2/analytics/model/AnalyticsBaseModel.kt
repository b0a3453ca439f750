/*
 * Bundles one analytics record as user, device, session, platform, event and referral parts, each
 * mapped to its JSON key through Gson's SerializedName.
 */
package com.fennevia.v2.analytics.model

import com.google.gson.annotations.SerializedName

data class AnalyticsBaseModel(
    @SerializedName("id") val id: Long,
    @SerializedName("user") val userData: UserData,
    @SerializedName("device") val deviceData: DeviceData,
    @SerializedName("session") val sessionData: SessionData,
    @SerializedName("platform") val platformData: PlatformData,
    @SerializedName("event") val eventData: EventData,
    @SerializedName("referral") val referralData: ReferralData
){
    companion object{
        /**
         * Compile-time constant, so it can also be used inside annotations.
         */
        const val TABLE_NAME = "analytics_base_model"
    }
}
