package com.fennevia.v2.musicplayer.model

import wl.JsonField

/**
 * Wraps the "data" field of the response; the field is null when the payload omits it.
 */
data class SongInfoResponseModel(

    @JsonField("data")
    val songInfoModel: SongInfoModel? = null
)
