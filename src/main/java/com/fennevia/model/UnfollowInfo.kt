package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field defaults to null and is mutable. Serializable lets it travel with TempleDetails,
 * which holds it.
 */
data class UnfollowInfo (
    @JsonField("description") var description: String?=null,
    @JsonField("header") var header: String?=null,
    @JsonField("cta_text") var ctaText:String?=null,
    @JsonField("name") var name: String?=null,
    @JsonField("read_more_text") var readMoreText: String?=null,
    @JsonField("sub_header") var subHeader: String?=null
):Serializable
