/*
 * Holds a card's Gson-mapped image path, deeplink and god_id; each defaults to null and the class
 * is not Serializable.
 */
package com.fennevia.v2.musicplayer.model

import com.google.gson.annotations.SerializedName

data class CardCtas(
    @field:SerializedName("image_path")
    var imagePath: String? = null,
    @field:SerializedName("deeplink")
    var deeplink: String? = null,
    @field:SerializedName("god_id")
    var godId: String? = null
)
