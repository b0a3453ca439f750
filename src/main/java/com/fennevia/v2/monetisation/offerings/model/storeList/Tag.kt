package com.fennevia.v2.monetisation.offerings.model.storeList

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * The small label on a store or puja card: its text and background colour (a hex string the
 * adapters parse, falling back when empty). It shows only when visible is true.
 */
data class Tag(
    @SerializedName("name") val name: String?,
    @SerializedName("bg_color") val bgColor: String?,
    @SerializedName("visible") val visible: Boolean?
) : Serializable
