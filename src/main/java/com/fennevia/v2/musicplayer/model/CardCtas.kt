package com.fennevia.v2.musicplayer.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * All three fields default to null, so a card may lack image, deeplink or god id.
 */
data class CardCtas(
    @field:JsonField("image_path")
    var imagePath: String? = null,
    @field:JsonField("deeplink")
    var deeplink: String? = null,
    @field:JsonField("god_id")
    var godId: String? = null
)
