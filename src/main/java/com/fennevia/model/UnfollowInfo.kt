/*
 * Texts for an unfollow prompt, read from JSON by Gson, with all six defaulting to null. It is
 * Serializable, which lets TempleDetails serialize with it.
 */
package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class UnfollowInfo (
    @SerializedName("description") var description: String?=null,
    @SerializedName("header") var header: String?=null,
    @SerializedName("cta_text") var ctaText:String?=null,
    @SerializedName("name") var name: String?=null,
    @SerializedName("read_more_text") var readMoreText: String?=null,
    @SerializedName("sub_header") var subHeader: String?=null
):Serializable
