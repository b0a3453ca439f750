package com.fennevia.v2.abtest

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both fields are nullable, so missing JSON keys give null rather than failing.
 */
data class BannerConfig(
        @JsonField("text")
        val text: String?,
        @JsonField("visible")
        val visible: Boolean?
)
