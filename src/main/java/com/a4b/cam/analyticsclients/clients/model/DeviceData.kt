/*
 * Holds the device section of the analytics payload. Gson writes each property under its
 * SerializedName key, so renaming a Kotlin property keeps the JSON the same, while editing an
 * annotation changes the wire format.
 */
package com.a4b.cam.analyticsclients.clients.model

import com.google.gson.annotations.SerializedName

data class DeviceData(
    @SerializedName("a_id") val adId: String,
    @SerializedName("state") val statusData: StatusData,
    @SerializedName("hardware") val hardwareDetailsData: HardwareDetailData,
    @SerializedName("software") val softwareDetailData: SoftwareDetailData,
    @SerializedName("system_language") val systemLanguage: String,
    @SerializedName("ip") val ip: IPData,
    @SerializedName("fcm_details") val fcmDetails: FcmDetails,
    @SerializedName("system_id") val systemId: String,
)
