/*
 * Gson-mapped call info card holding texts, images, pricing, call media, a CTA and a polling
 * duration, with every property nullable and defaulting to null.
 */
package com.fennevia.v2.monetisation.offerings.model.astroFeed

import com.fennevia.v2.monetisation.offerings.model.orderStatus.OfferingsCta as Cta
import java.io.Serializable

import com.google.gson.annotations.SerializedName

/**
 * Cta is an import alias for OfferingsCta; because this class is java.io.Serializable, nested
 * CallMedia and Cta values must also be serializable when it is written out.
 */
data class AstroCallInfoCardMetadata(
    @field:SerializedName("")
    val jsonMember:String? = null,
    @field:SerializedName("cta")
    val cta: Cta? = null,
    @field:SerializedName("polling_duration")
    val pollingDuration: Int? = null,
    @field:SerializedName("call_media")
    val callMedia: CallMedia? = null,
    @field:SerializedName("charge")
    val charge: Int? = null,
    @field:SerializedName("user_image")
    val userImage: String? = null,
    @field:SerializedName("header")
    val header: String? = null,
    @field:SerializedName("description")
    val description: String? = null,
    @field:SerializedName("base_charge")
    val baseCharge: Int? = null,
    @field:SerializedName("charge_info")
    val chargeInfo: String? = null,
    @field:SerializedName("discount_info")
    val discountInfo: String? = null,
    @field:SerializedName("agent_image")
    val agentImage: String? = null,
    @field:SerializedName("status")
    val status: String? = null
) : Serializable
