/*
 * Groups device identity, state, hardware, software, language, IP and push-token details into one
 * JSON object; fields are non-null in Kotlin, but Gson can still leave one null if its key is
 * missing.
 */
package com.fennevia.v2.analytics.model

import com.google.gson.annotations.SerializedName

data class DeviceData(
    @SerializedName("a_id") val adId: String,
    @SerializedName("state") val statusData: StatusData,
    @SerializedName("hardware") val hardwareDetailsData: HardwareDetailData,
    @SerializedName("software") val softwareDetailData: SoftwareDetailData,
    @SerializedName("system_language") val systemLanguage: String,
    @SerializedName("ip") val ip: IPData,
    @SerializedName("fcm_details") val fcmDetails: FcmDetails,
    @SerializedName("system_id") val systemId: String
)
