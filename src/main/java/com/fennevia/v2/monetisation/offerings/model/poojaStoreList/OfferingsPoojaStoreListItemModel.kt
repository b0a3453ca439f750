/*
 * Describes one card of a pooja store list as Gson reads it. Every JSON-mapped field is nullable,
 * so one card can carry any subset of sections, such as FAQs, reviews, media cards, list items or
 * tutorials.
 */
package com.fennevia.v2.monetisation.offerings.model.poojaStoreList

import com.fennevia.v2.monetisation.offerings.model.feedStoreList.TutorialStoreFeed
import com.fennevia.v2.monetisation.offerings.model.productList.ReviewsList

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * primaryId and listItemLarge are var, so they can be reassigned after parsing. primaryId has no
 * SerializedName, so Gson fills it only from a key spelled primaryId. tutorialMini and
 * tutorialOnboarding share the TutorialStoreFeed type.
 */
data class OfferingsPoojaStoreListItemModel(
    var primaryId: Int = 0,
    @SerializedName("visible")
    val visible: Boolean? = null,
    @SerializedName("support_card")
    val supportCard: SupportCard? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("pooja_tag_items")
    val poojaTagItems: List<String>? = null,
    @SerializedName("whatsapp_share")
    val whatsappShare: com.fennevia.v2.monetisation.offerings.model.storeList.WhatsappShare? = null,
    @SerializedName("faqs")
    val faqs: FaqItem? = null,
    @SerializedName("reviews")
    val reviews: ReviewsList? = null,
    @SerializedName("media_cards")
    val mediaCards: MediaCards? = null,
    @SerializedName("pooja_list_item_large")
    var listItemLarge: ListItemLarge? = null,
    @SerializedName("list_item_small")
    val itemListSmall: ItemListSmall? = null,
    @SerializedName("info_media")
    val infoMedia: List<InfoMediaItem>? = null,
    @SerializedName("tutorial_mini_q")
    val tutorialMini: TutorialStoreFeed? = null,
    @SerializedName("tutorial_onboarding")
    val tutorialOnboarding: TutorialStoreFeed? = null,
    @SerializedName("empty_footer")
    val emptyFooter : Boolean? = null
): Serializable
