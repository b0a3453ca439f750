/*
 * Gson model that nests MobileData under the "mobile" key of software details.
 */
package com.a4b.cam.analyticsclients.clients.model

import com.google.gson.annotations.SerializedName

data class SoftwareDetailData(
    @SerializedName("mobile") val mobile: MobileData,
)
