package com.fennevia.v2.abtest

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both fields default to null, so either key may be absent from the JSON.
 */
data class VideoUrlCacheTime(
        @JsonField("m3u8")
        val m3u8: Long? = null,
        @JsonField("mp4")
        val mp4: Long? = null
)
