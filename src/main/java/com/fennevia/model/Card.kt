package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a Card can be built empty. Its JSON keys use snake_case, mapped
 * through SerializedName.
 */
data class Card(
    @field:SerializedName("fetch_meta")
    var fetchMeta: FetchMeta? = null,
    @field:SerializedName("info")
    var info: CardInfo? = null,
    @field:SerializedName("info_type")
    var infoType: String? = null,
    @field:SerializedName("card_type")
    var cardType: String? = null
): Serializable
