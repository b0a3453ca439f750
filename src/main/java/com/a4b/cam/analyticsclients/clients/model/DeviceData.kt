package com.a4b.cam.analyticsclients.clients.model

import com.google.gson.annotations.SerializedName as Alias

/**
 * Serialized keys come from the aliases; the nested types add their own nested objects.
 */
data class DeviceData(
    @Alias("a_id") val adId: String,
    @Alias("state") val statusData: StatusData,
    @Alias("hardware") val hardwareDetailsData: HardwareDetailData,
    @Alias("software") val softwareDetailData: SoftwareDetailData,
    @Alias("system_language") val systemLanguage: String,
    @Alias("ip") val ip: IPData,
    @Alias("fcm_details") val fcmDetails: FcmDetails,
    @Alias("system_id") val systemId: String,
)
