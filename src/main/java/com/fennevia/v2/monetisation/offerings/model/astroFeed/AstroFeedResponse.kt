/*
 * Top-level feed response: cards, alert cards, call states, free-call data and a service provider,
 * plus primaryId and callEndThreshold.
 */
package com.fennevia.v2.monetisation.offerings.model.astroFeed

import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Only primaryId has no default and is non-null; it has no SerializedName either.
 */
data class AstroFeedResponse(
    val primaryId: Int,
    @field:SerializedName("free_call_data")
    val freeCallData: FreeCallModel? = null,
    @field:SerializedName("alert_cards")
    val alertCards: List<CardsModel>? = null,
    @field:SerializedName("call_states_data")
    val callStatesData: List<CallState>? = null,
    @field:SerializedName("call_end_threshold")
    val callEndThreshold: Int? = 0,
    @field:SerializedName("service_provider")
    val serviceProvider: ServiceProvider? = null,
    @field:SerializedName("cards")
    val astroFeedModel: List<AstroFeedModel>? = null
):Serializable{
    companion object {
        /**
         * Compile-time constant, reachable as AstroFeedResponse.ASTRO_FEED_LIST_MODEL.
         */
        const val ASTRO_FEED_LIST_MODEL="astro_feed_list_model"
    }
}
