package com.a4b.cam.analyticsclients.clients.model

import com.google.gson.annotations.SerializedName

/**
 * Code and type fall back to "com.fennevia" and "Android" when omitted.
 */
data class PlatformData(
    @SerializedName("version") val versionData: VersionData,
    @SerializedName("code") val code: String = "com.fennevia",
    @SerializedName("type") val type: String = "Android",
)
