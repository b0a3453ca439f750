/*
 * Describes one card, with every field nullable so that keys missing from the JSON deserialize to
 * null.
 */
package com.fennevia.v2.monetisation.offerings.model.servicesModel

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OfferingsServicesModel (
    val assurance_info: AssuranceInfo?,
    val card_id: Int?,
    val header: String?,
    val info_media_small: InfoMediaSmall?,
    @SerializedName(
        value = "order_info",
        alternate = ["order_list"]
    )
    val order_info: ServiceOrderInfo?,
    val promotions: Promotions?,
    val srimandir_services: SrimandirServices?,
    val today_importance_offerings: TodayImportanceOfferings?,
    val today_importance_pooja: TodayImportancePooja?,
    val today_importance: TodayImportance?,
    val type: String?,
    val visible: Boolean?
):Serializable
