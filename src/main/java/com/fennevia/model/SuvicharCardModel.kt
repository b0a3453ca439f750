package com.fennevia.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * All five fields are non-null, and tabId is a Long rather than a String.
 */
data class SuvicharCardModel(
    @b_2("card_id")
    val id: String,
    @b_2("card_text")
    val cardText: String,
    @b_2("image_url")
    val imageUrl: String,
    @b_2("aspect_ratio")
    val aspectRatio: String,
    @b_2("tab_id")
    val tabId: Long
)
