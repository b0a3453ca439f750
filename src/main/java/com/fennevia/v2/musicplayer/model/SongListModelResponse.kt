package com.fennevia.v2.musicplayer.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Defaults to an empty SongListModel, so a missing "data" field still yields a non-null model.
 */
data class SongListModelResponse(
    @JsonField("data")
    var songListModel: SongListModel?= SongListModel()
)
