/*
 * Card record whose fields Gson fills from snake_case JSON keys through @SerializedName.
 */
package com.fennevia.model

import com.google.gson.annotations.SerializedName

data class SuvicharCardModel(
    @SerializedName("card_id")
    val id: String,
    @SerializedName("card_text")
    val cardText: String,
    @SerializedName("image_url")
    val imageUrl: String,
    @SerializedName("aspect_ratio")
    val aspectRatio: String,
    @SerializedName("tab_id")
    val tabId: Long
)
