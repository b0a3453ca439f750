package com.fennevia.v2.musicplayer.model

import java.util.ArrayList

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every property has a default, so the class also has a no-argument constructor, and keys missing
 * from the payload keep these values. cardCtas starts as an empty list rather than null.
 */
data class SuggestionCard(
    @JsonField("card_type") var cardType: String? = null,
    @JsonField("card_icon_url") var cardIconUrl: String? = null,
    @JsonField("card_title") var cardTitle: String? = null,
    @JsonField("card_sub_title") var cardSubtitle: String? = null,
    @JsonField("card_info") var cardInfo: String? = null,
    @JsonField("deeplink") var deeplink: String? = null,
    @JsonField("card_ctas") var cardCtas: ArrayList<CardCtas> = ArrayList(),
    @JsonField("card_back_ground_image") var backgroundImage: String? = null,
    @JsonField("position") var position: Position? = Position()
)
