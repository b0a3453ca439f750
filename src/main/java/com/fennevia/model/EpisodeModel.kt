/*
 * Mutable, serializable record whose fields all default to null, except isViewed, which starts
 * false.
 */
package com.fennevia.model

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class EpisodeModel(
    var id: String? = null,
    var thumbnail: String? = null,
    var title: String? = null,
    var isViewed: Boolean? = false,
    @SerializedName("url")
    var ytUrl: String? = null,
    var source: String? = null,
    var playOption: String? = null
) : Serializable
