/*
 * Gson model that holds an optional user code, which is null when omitted.
 */
package com.a4b.cam.analyticsclients.clients.model

import com.google.gson.annotations.SerializedName

data class ReferralData(
    @SerializedName("user_code") val userCode: String? = null,
)
