/*
 * Describes the app's runtime status: whether it is online, in the background and playing music.
 */
package com.a4b.cam.analyticsclients.clients.model

import com.google.gson.annotations.SerializedName

data class StatusData(
    @SerializedName("is_online")
    val isOnline: Boolean,
    @SerializedName("is_background")
    val isBackground: Boolean,
    @SerializedName("is_playing_music")
    val isPlayingSong: Boolean
)
