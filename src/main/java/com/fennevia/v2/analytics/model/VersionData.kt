/*
 * Holds a version as an integer code plus a display string.
 */
package com.fennevia.v2.analytics.model

import com.google.gson.annotations.SerializedName

data class VersionData(
        @SerializedName("integer")
        val intVersion:Int,
        @SerializedName("string")
        val stringVersion:String
)
