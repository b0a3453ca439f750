package com.fennevia.v2.musicplayer.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * Each song action is a string type plus image URLs, and all four default to null when omitted.
 */
data class SongActionsItem(
    @field:b_2("visible_image_url") val visibleImageUrl: String?=null,
    @field:b_2("text") val text: String?=null,
    @field:b_2("type") val type: String?=null,
    @field:b_2("kebab_image_url") val kebabImageUrl: String?=null
) : Serializable {

}
