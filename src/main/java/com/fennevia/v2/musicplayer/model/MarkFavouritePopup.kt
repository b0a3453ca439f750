package com.fennevia.v2.musicplayer.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field defaults to null, so any missing key leaves that text absent. Serializable lets the
 * whole popup be passed as one value.
 */
data class MarkFavouritePopup(
    @field:JsonField("check_box_msg") val checkBoxMsg: String? = null,
    @field:JsonField("cta_ok_text") val ctaOkText: String? = null,
    @field:JsonField("sub_title") val subTitle: String? = null,
    @field:JsonField("image_url") val imageUrl: String? = null,
    @field:JsonField("cta_show_favourite_text") val ctaShowFavouriteText: String? = null,
    @field:JsonField("title") val title: String? = null,
) : Serializable
