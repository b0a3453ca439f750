package com.fennevia.v2.analytics.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Carries the app version twice, as an integer code and as a display string.
 */
data class VersionData(
        @JsonField("integer")
        val intVersion:Int,
        @JsonField("string")
        val stringVersion:String
)
