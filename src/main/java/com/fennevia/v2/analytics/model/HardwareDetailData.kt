/*
 * Describes a device's brand and model for JSON, with the type key defaulting to Mobile unless
 * overridden.
 */
package com.fennevia.v2.analytics.model

import com.google.gson.annotations.SerializedName

data class HardwareDetailData(
    @SerializedName("brand_name")
    val brandName: String,
    @SerializedName("model_name")
    val modelName: String,
    @SerializedName("type")
    val type: String = "Mobile",
)
