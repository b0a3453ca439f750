/*
 * Groups the popup's texts, checkbox message and image URL, each mapped from a snake_case key.
 */
package com.fennevia.v2.musicplayer.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * All six fields are read-only nullable strings defaulting to null, so an empty payload yields all
 * nulls.
 */
data class MarkFavouritePopup(
    @field:SerializedName("check_box_msg") val checkBoxMsg: String? = null,
    @field:SerializedName("cta_ok_text") val ctaOkText: String? = null,
    @field:SerializedName("sub_title") val subTitle: String? = null,
    @field:SerializedName("image_url") val imageUrl: String? = null,
    @field:SerializedName("cta_show_favourite_text") val ctaShowFavouriteText: String? = null,
    @field:SerializedName("title") val title: String? = null,
) : Serializable
