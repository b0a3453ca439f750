package com.fennevia.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Each placement has its own IconConfiguration; a null one means the key was absent.
 */
data class LeaderBoardEntry(
    @JsonField("mandir_bottomsheet")
    var mandirBottomSheet: IconConfiguration? = null,
    @JsonField("mandir_carousel")
    var mandirCarousel: IconConfiguration? = null,
    @JsonField("music_playlist")
    var musicPlaylist: IconConfiguration? = null,
    @JsonField("web_view_url")
    var webViewUrl: String? = null
) : Serializable
