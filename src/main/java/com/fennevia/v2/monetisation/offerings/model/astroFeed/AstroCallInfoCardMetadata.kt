package com.fennevia.v2.monetisation.offerings.model.astroFeed

import com.fennevia.v2.monetisation.offerings.model.orderStatus.OfferingsCta as Cta
import java.io.Serializable

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field is nullable with a null default, so any key absent from the payload leaves its
 * property null. Serializable lets the card travel in a Bundle or Intent along with the rest of
 * the feed.
 */
data class AstroCallInfoCardMetadata(
    @field:JsonField("")
    val jsonMember:String? = null,
    @field:JsonField("cta")
    val cta: Cta? = null,
    @field:JsonField("polling_duration")
    val pollingDuration: Int? = null,
    @field:JsonField("call_media")
    val callMedia: CallMedia? = null,
    @field:JsonField("charge")
    val charge: Int? = null,
    @field:JsonField("user_image")
    val userImage: String? = null,
    @field:JsonField("header")
    val header: String? = null,
    @field:JsonField("description")
    val description: String? = null,
    @field:JsonField("base_charge")
    val baseCharge: Int? = null,
    @field:JsonField("charge_info")
    val chargeInfo: String? = null,
    @field:JsonField("discount_info")
    val discountInfo: String? = null,
    @field:JsonField("agent_image")
    val agentImage: String? = null,
    @field:JsonField("status")
    val status: String? = null
) : Serializable
