package com.fennevia.v2.analytics.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Type defaults to "Mobile" when not given; brand and model are required.
 */
data class HardwareDetailData(
    @JsonField("brand_name")
    val brandName: String,
    @JsonField("model_name")
    val modelName: String,
    @JsonField("type")
    val type: String = "Mobile",
)
