/*
 * Gson model that wraps a single token string under the "token" key.
 */
package com.a4b.cam.analyticsclients.clients.model

import com.google.gson.annotations.SerializedName

data class FcmDetails(
    @SerializedName("token") val token: String
)
