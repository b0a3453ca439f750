/*
 * Pairs a numeric version with its text form under JSON keys "integer" and "string".
 */
package com.a4b.cam.analyticsclients.clients.model

import com.google.gson.annotations.SerializedName

data class VersionData(
    @SerializedName("integer") val intVersion: Int,
    @SerializedName("string") val stringVersion: String
)
