package com.fennevia.v2.ralmeto.model

import com.google.gson.annotations.SerializedName

/**
 * Only teltaza and the card fields are nullable; the two card fields map from snake_case JSON
 * keys.
 */
data class Zodiac(
    val name: String,
    val englishName: String,
    val from: String,
    val fromDate: String,
    val hindiName: String,
    val mantra: Mantra,
    val teltaza: Teltaza?,
    @SerializedName("teltaza_cards")
    val teltazaCards: TeltazaCards?,
    @SerializedName("pooja_cards")
    val poojaCards: PoojaCards?,
    val to: String,
    val toDate: String
)
