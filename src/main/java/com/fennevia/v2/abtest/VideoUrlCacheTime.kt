/*
 * Per-format cache times for video URLs, m3u8 and mp4, both null unless set.
 */
package com.fennevia.v2.abtest

import com.google.gson.annotations.SerializedName

data class VideoUrlCacheTime(
        @SerializedName("m3u8")
        val m3u8: Long? = null,
        @SerializedName("mp4")
        val mp4: Long? = null
)
