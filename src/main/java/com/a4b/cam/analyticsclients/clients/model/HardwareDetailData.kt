/*
 * Gson model for the device brand and model names, where type defaults to "Mobile" when the caller
 * does not pass it.
 */
package com.a4b.cam.analyticsclients.clients.model

import com.google.gson.annotations.SerializedName

data class HardwareDetailData(
    @SerializedName("brand_name") val brandName: String,
    @SerializedName("model_name") val modelName: String,
    @SerializedName("type") val type: String = "Mobile",
)
