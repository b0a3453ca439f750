/*
 * Icon settings for three named places plus an optional web view URL. All default to null, so
 * missing JSON keys stay null rather than failing.
 */
package com.fennevia.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class LeaderBoardEntry(
    @SerializedName("mandir_bottomsheet")
    var mandirBottomSheet: IconConfiguration? = null,
    @SerializedName("mandir_carousel")
    var mandirCarousel: IconConfiguration? = null,
    @SerializedName("music_playlist")
    var musicPlaylist: IconConfiguration? = null,
    @SerializedName("web_view_url")
    var webViewUrl: String? = null
) : Serializable
