/*
 * Three required flags: online, in background, and playing music.
 */
package com.fennevia.v2.analytics.model

import com.google.gson.annotations.SerializedName

/**
 * isPlayingSong is read and written under the key is_playing_music.
 */
data class StatusData(
    @SerializedName("is_online")
    val isOnline: Boolean,

    @SerializedName("is_background")
    val isBackground: Boolean,

    @SerializedName("is_playing_music")
    val isPlayingSong: Boolean
)
