package com.fennevia.v2.analytics.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * mobile is non-null, so this cannot be built without mobile details.
 */
data class SoftwareDetailData(
    @JsonField("mobile")
    val mobile: MobileData
)
