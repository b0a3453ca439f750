/*
 * Holds one agent's profile as parsed by Gson. Each property is bound to a snake_case JSON key
 * through @SerializedName. The class implements Serializable, so the whole object can be passed
 * around as one value. Nested types carry media, rating, call button, badge and count details. The
 * info and warning metadata both use the same InfoMetaData shape.
 */
package com.fennevia.v2.monetisation.offerings.model.astroDetails

import java.io.Serializable
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing key leaves null. Only minCallDuration and freeMinutes
 * have no default, so Kotlin callers must pass them explicitly. experience has no annotation, so
 * Gson matches it by its own name, and afb_user_id keeps the raw JSON key as its property name.
 */
data class AgentProfile(
    @SerializedName("info_meta_data")
    val infoMetaData: InfoMetaData? = null,

    @SerializedName("warning_meta_data")
    val warningMetaData: InfoMetaData? = null,

    @SerializedName("profile_media")
    val profileMedia: ProfileMedia? = null,

    @SerializedName("intro_media")
    val introMedia: IntroMedia? = null,

    @SerializedName("charge")
    val charge: Int? = null,

    @SerializedName("discount_info")
    val discountInfo: String? = null,

    @SerializedName("rating_info")
    val ratingInfo: RatingInfo? = null,

    @SerializedName("call_cta")
    val callCta: CallCta? = null,

    @SerializedName("status")
    val agentStatus: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("base_charge")
    val baseCharge: Int? = null,

    @SerializedName("verification_badge")
    val verificationBadge: VerificationBadge? = null,

    @SerializedName("charge_info")
    val chargeInfo: String? = null,

    @SerializedName("currency_symbol")
    val currencySymbol: String? = null,

    @SerializedName("currency_code")
    val currencyCode: String? = null,

    @SerializedName("min_call_duration")
    val minCallDuration: Int?,

    @SerializedName("free_minutes")
    val freeMinutes: Int?,

    val experience: String? = null,

    @SerializedName("expertise_tags")
    val expertiseTags: List<String>? = null,

    @SerializedName("id")
    val agentId: String? = null,

    @SerializedName("afb_user_id")
    val afb_user_id: String? = null,

    @SerializedName("languages_spoken")
    val languagesSpoken: List<String>? = null,

    @SerializedName("total_calls")
    val totalCalls: DataInfo? = null,

    @SerializedName("total_reviews")
    val totalReviews: DataInfo? = null,

    ) : Serializable
