package com.fennevia.v2.monetisation.offerings.model.storeList

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Serializable like its siblings, so it can ride inside a serialized parent.
 */
data class DateInfo(
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("icon") val icon: String?,
    @field:SerializedName("sub_title") val subtitle: String?
) : Serializable
