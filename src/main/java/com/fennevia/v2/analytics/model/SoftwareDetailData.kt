/*
 * Nests a required MobileData object under the JSON key mobile.
 */
package com.fennevia.v2.analytics.model

import com.google.gson.annotations.SerializedName

data class SoftwareDetailData(
    @SerializedName("mobile")
    val mobile: MobileData
)
