/*
 * Gson model of a suggestion card, mapping each snake_case JSON key in its annotation onto text,
 * image URLs, a deeplink, call-to-action entries and a position.
 */
package com.fennevia.v2.musicplayer.model

import java.util.ArrayList

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so keys missing from the JSON keep the empty list or a new
 * Position.
 */
data class SuggestionCard(
    @SerializedName("card_type") var cardType: String? = null,
    @SerializedName("card_icon_url") var cardIconUrl: String? = null,
    @SerializedName("card_title") var cardTitle: String? = null,
    @SerializedName("card_sub_title") var cardSubtitle: String? = null,
    @SerializedName("card_info") var cardInfo: String? = null,
    @SerializedName("deeplink") var deeplink: String? = null,
    @SerializedName("card_ctas") var cardCtas: ArrayList<CardCtas> = ArrayList(),
    @SerializedName("card_back_ground_image") var backgroundImage: String? = null,
    @SerializedName("position") var position: Position? = Position()
)
