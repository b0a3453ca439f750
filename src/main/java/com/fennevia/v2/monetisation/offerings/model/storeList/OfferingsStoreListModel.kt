/*
 * Describes one store-list card that Gson reads from JSON, where every section field is nullable
 * with a null default and visible is the only field without a default.
 */
package com.fennevia.v2.monetisation.offerings.model.storeList

import com.fennevia.v2.monetisation.offerings.model.feedStoreList.TutorialStoreFeed
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The tutorialMini field is filled from either the JSON key tutorial_mini or tutorial_mini_q, so
 * both spellings map to one property.
 */
data class OfferingsStoreListModel(
    @field:SerializedName("information_slide") val informationSlide: InformationSlide? = null,
    @field:SerializedName("tutorial_mini", alternate = ["tutorial_mini_q"]) val tutorialMini: TutorialStoreFeed? = null,
    @field:SerializedName("banner_large") val bannerLarge: BannerLarge? = null,
    @field:SerializedName("store_list_item") val storeListItem: Store? = null,
    val tutorial: Tutorial? = null,
    val type: String? = null,
    val visible: Boolean,
    @field:SerializedName("whatsapp_share") val whatsappShare: WhatsappShare? = null,
    val faqs: List<Faqs>? = null,
    val banners: List<Banners>? = null,
    @field:SerializedName("empty_footer") val emptyFooter: Boolean? = null
) : Serializable
