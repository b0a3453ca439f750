package com.fennevia.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Only epCount uses SerializedName, read from the "episodeCount" key.
 */
data class SeriesModel(
    var id: String? = null,
    var thumbnail:String?=null,
    var thumbnailCover: String? = null,
    var title: String? = null,
    @field:SerializedName("episodeCount")
    var epCount: Long? = null,
    var episodes: List<EpisodeModel>? = null
) : Serializable
