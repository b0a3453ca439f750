/*
 * Identifies the client platform for JSON, with code and type defaulting to com.fennevia and
 * Android.
 */
package com.fennevia.v2.analytics.model

import com.google.gson.annotations.SerializedName

data class PlatformData(
    @SerializedName("version")
    val versionData: VersionData,
    @SerializedName("code")
    val code: String = "com.fennevia",
    @SerializedName("type")
    val type: String = "Android",
)
