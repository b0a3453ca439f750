/*
 * Holds one card's fields as Gson reads them from JSON, mapping snake_case keys to camelCase
 * properties; only video, cardId and segmentId may be null.
 */
package com.fennevia.model

import com.google.gson.annotations.SerializedName

/**
 * The segmentId property is read from the camelCase key segmentId, unlike the snake_case keys used
 * for the other fields.
 */
data class CardModel(
    @SerializedName("type") val type: String,
    @SerializedName("god_id") val godId: String,
    @SerializedName("song_id") val songId: String,
    @SerializedName("redirect_url") val redirectUrl: String,
    @SerializedName("image_url") val imageUrl: String,
    @SerializedName("video") val video: VideoModel?,
    @SerializedName("wa_share_text") val waShareText: String,
    @SerializedName("card_text") val cardText: String,
    @SerializedName("card_id") val cardId: String?,
    @SerializedName("segmentId") val segmentId: String?,
)
