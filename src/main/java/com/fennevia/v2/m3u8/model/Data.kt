/*
 * Gson maps the JSON key m3u8_url to m3u8Url, leaving null when it is absent.
 */
package com.fennevia.v2.m3u8.model

import com.google.gson.annotations.SerializedName

data class Data (
        @SerializedName("m3u8_url")
        var m3u8Url: String? = null
)
