/*
 * Gson model for a banner's text and visibility flag.
 */
package com.fennevia.v2.abtest

import com.google.gson.annotations.SerializedName

data class BannerConfig(
        @SerializedName("text")
        val text: String?,
        @SerializedName("visible")
        val visible: Boolean?
)
