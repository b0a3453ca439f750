package com.fennevia.v2.monetisation.offerings.model.storeList

import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Serializable like its siblings, so it can ride inside a serialized parent.
 */
data class DateInfo(
    @field:JsonField("title") val title: String?,
    @field:JsonField("icon") val icon: String?,
    @field:JsonField("sub_title") val subtitle: String?
) : Serializable
