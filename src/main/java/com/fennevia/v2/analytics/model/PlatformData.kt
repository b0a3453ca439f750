package com.fennevia.v2.analytics.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Version has no default; code and type default to fixed Android values.
 */
data class PlatformData(
    @JsonField("version")
    val versionData: VersionData,
    @JsonField("code")
    val code: String = "com.fennevia",
    @JsonField("type")
    val type: String = "Android",
)
