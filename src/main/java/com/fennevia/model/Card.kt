package com.fennevia.model

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field defaults to null, so a Card can be built empty. Its JSON keys use snake_case, mapped
 * through JsonField.
 */
data class Card(
    @field:JsonField("fetch_meta")
    var fetchMeta: FetchMeta? = null,
    @field:JsonField("info")
    var info: CardInfo? = null,
    @field:JsonField("info_type")
    var infoType: String? = null,
    @field:JsonField("card_type")
    var cardType: String? = null
): Serializable
