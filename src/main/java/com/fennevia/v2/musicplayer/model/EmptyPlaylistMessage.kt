/*
 * Describes an empty-playlist screen: title, subtitle, an icon URL with its image file type, and a
 * Cta.
 */
package com.fennevia.v2.musicplayer.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Fields are read-only vals, so Gson must build instances, and any missing key stays null.
 */
data class EmptyPlaylistMessage(

    @field:SerializedName("cta")
    val cta: Cta? = null,

    @field:SerializedName("sub_title")
    val subTitle: String? = null,

    @field:SerializedName("icon_image_url")
    val iconImageUrl: String? = null,

    @field:SerializedName("image_file_type")
    val imageFileType: String? = null,

    @field:SerializedName("title")
    val title: String? = null
) : Serializable
