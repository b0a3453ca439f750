/*
 * Gson model for a session with a nullable id and a non-null Long number.
 */
package com.a4b.cam.analyticsclients.clients.model

import com.google.gson.annotations.SerializedName

data class SessionData(
    @SerializedName("id") val id: String?,
    @SerializedName("number") val number: Long,
)
