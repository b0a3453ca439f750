package com.a4b.cam.analyticsclients.clients.model

import com.google.gson.annotations.SerializedName as Alias

data class StatusData(
    @Alias("is_online")
    val isOnline: Boolean,
    @Alias("is_background")
    val isBackground: Boolean,
    @Alias("is_playing_music")
    val isPlayingSong: Boolean
)
