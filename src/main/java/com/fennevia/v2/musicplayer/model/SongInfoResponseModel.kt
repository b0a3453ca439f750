/*
 * Wraps the JSON "data" object of a song info reply; null if absent.
 */
package com.fennevia.v2.musicplayer.model

import com.google.gson.annotations.SerializedName

data class SongInfoResponseModel(

    @SerializedName("data")
    val songInfoModel: SongInfoModel? = null
)
