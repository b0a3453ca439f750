package com.fennevia.v2.monetisation.offerings.model.storeList

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

/**
 * The small label on a store or puja card: its text and background colour (a hex string the
 * adapters parse, falling back when empty). It shows only when visible is true.
 */
data class Tag(
    @b_2("name") val name: String?,
    @b_2("bg_color") val bgColor: String?,
    @b_2("visible") val visible: Boolean?
) : Serializable
