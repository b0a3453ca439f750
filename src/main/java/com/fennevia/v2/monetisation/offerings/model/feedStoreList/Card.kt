/*
 * Describes one feed card as parsed by Gson: a type string and a visibility flag, plus optional
 * content blocks for reviews, store cards, a share, a tutorial and categories. Every field is
 * nullable, so a key missing from the JSON leaves its field null.
 */
package com.fennevia.v2.monetisation.offerings.model.feedStoreList

import com.fennevia.v2.monetisation.offerings.model.productList.ReviewsList
import com.fennevia.v2.monetisation.offerings.model.storeList.WhatsappShare
import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * tutorialMini is filled from either the tutorial_mini or the tutorial_mini_q key.
 */
data class Card(
    val reviews: ReviewsList?,
    @SerializedName("store_cards")
    val storeCards: StoreCardMain?,
    val type: String?,
    val visible: Boolean?,
    @SerializedName("whatsapp_share")
    val whatsappShare: WhatsappShare?,
    @SerializedName(value = "tutorial_mini", alternate = ["tutorial_mini_q"])
    val tutorialMini: TutorialStoreFeed?,
    val category: Category?,
    val categories: List<Categories>?
):Serializable
