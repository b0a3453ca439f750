package com.fennevia.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * JSON keys mostly use snake_case, but "segmentId" is camelCase; keep each annotation matching its
 * key. Only video, cardId and segmentId are nullable.
 */
data class CardModel(
    @JsonField("type") val type: String,
    @JsonField("god_id") val godId: String,
    @JsonField("song_id") val songId: String,
    @JsonField("redirect_url") val redirectUrl: String,
    @JsonField("image_url") val imageUrl: String,
    @JsonField("video") val video: VideoModel?,
    @JsonField("wa_share_text") val waShareText: String,
    @JsonField("card_text") val cardText: String,
    @JsonField("card_id") val cardId: String?,
    @JsonField("segmentId") val segmentId: String?,
)
