package com.fennevia.v2.monetisation.offerings.model.astroFeed

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null so a partial payload still parses. SerializedName maps snake_case keys
 * like "status", "id" and "currency_code" to camelCase names; unannotated fields must match their
 * JSON keys exactly. Implements Serializable, so nested types must also be Serializable.
 */
data class Agent(
    @SerializedName("status") val agentStatus: String? = null,
    val base_charge: Int? = null,
    val call_cta: CallCta? = null,
    @SerializedName("id") val agentId: String? = null,
    val charge: Int? = null,
    val charge_info: String? = null,
    val discount_info: String? = null,
    val experience: String? = null,
    val expertise_tags: List<String>? = null,
    val info_meta_data: InfoMetaData? = null,
    val intro_media: IntroMedia? = null,
    val name: String? = null,
    @SerializedName("currency_code") val currencyCode: String? = null,
    @SerializedName("currency_symbol") val currencySymbol: String? = null,
    val profile_media: ProfileMedia? = null,
    val rating_info: RatingInfo? = null,
    val verification_badge: VerificationBadge? = null,
    @SerializedName("min_call_duration") val minCallDuration : Int?= null,
    @SerializedName("free_minutes") val freeMinutes: Int? = null,
    @SerializedName("afb_user_id") val afb_user_id: String? = null


):Serializable
