package com.fennevia.v2.musicplayer.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field is nullable with a null default; Serializable requires Cta to be serializable too
 * when set. The image file type is kept as a raw string.
 */
data class EmptyPlaylistMessage(

    @field:JsonField("cta")
    val cta: Cta? = null,

    @field:JsonField("sub_title")
    val subTitle: String? = null,

    @field:JsonField("icon_image_url")
    val iconImageUrl: String? = null,

    @field:JsonField("image_file_type")
    val imageFileType: String? = null,

    @field:JsonField("title")
    val title: String? = null
) : Serializable
