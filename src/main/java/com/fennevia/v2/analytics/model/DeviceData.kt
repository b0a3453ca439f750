package com.fennevia.v2.analytics.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Device snapshot; "a_id" and "state" map to adId and statusData, so renaming properties leaves
 * JSON unchanged.
 */
data class DeviceData(
    @JsonField("a_id") val adId: String,
    @JsonField("state") val statusData: StatusData,
    @JsonField("hardware") val hardwareDetailsData: HardwareDetailData,
    @JsonField("software") val softwareDetailData: SoftwareDetailData,
    @JsonField("system_language") val systemLanguage: String,
    @JsonField("ip") val ip: IPData,
    @JsonField("fcm_details") val fcmDetails: FcmDetails,
    @JsonField("system_id") val systemId: String
)
