/*
 * Describes one song action from JSON: display text, a type string and two image URLs, all
 * nullable and defaulting to null.
 */
package com.fennevia.v2.musicplayer.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class SongActionsItem(
    @field:SerializedName("visible_image_url") val visibleImageUrl: String?=null,
    @field:SerializedName("text") val text: String?=null,
    @field:SerializedName("type") val type: String?=null,
    @field:SerializedName("kebab_image_url") val kebabImageUrl: String?=null
) : Serializable {

}
