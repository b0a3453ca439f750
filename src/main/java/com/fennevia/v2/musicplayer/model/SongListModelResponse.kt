/*
 * Wraps the reply's "data" object, defaulting to an empty SongListModel.
 */
package com.fennevia.v2.musicplayer.model

import com.google.gson.annotations.SerializedName

data class SongListModelResponse(
    @SerializedName("data")
    var songListModel: SongListModel?= SongListModel()
)
