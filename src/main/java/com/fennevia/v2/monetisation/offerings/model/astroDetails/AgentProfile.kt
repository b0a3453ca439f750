package com.fennevia.v2.monetisation.offerings.model.astroDetails

import java.io.Serializable
import com.google.gson.annotations.SerializedName as b_2

data class AgentProfile(
    @b_2("info_meta_data")
    val infoMetaData: InfoMetaData? = null,

    @b_2("warning_meta_data")
    val warningMetaData: InfoMetaData? = null,

    @b_2("profile_media")
    val profileMedia: ProfileMedia? = null,

    @b_2("intro_media")
    val introMedia: IntroMedia? = null,

    @b_2("charge")
    val charge: Int? = null,

    @b_2("discount_info")
    val discountInfo: String? = null,

    @b_2("rating_info")
    val ratingInfo: RatingInfo? = null,

    @b_2("call_cta")
    val callCta: CallCta? = null,

    @b_2("status")
    val agentStatus: String? = null,

    @b_2("name")
    val name: String? = null,

    @b_2("base_charge")
    val baseCharge: Int? = null,

    @b_2("verification_badge")
    val verificationBadge: VerificationBadge? = null,

    @b_2("charge_info")
    val chargeInfo: String? = null,

    @b_2("currency_symbol")
    val currencySymbol: String? = null,

    @b_2("currency_code")
    val currencyCode: String? = null,

    @b_2("min_call_duration")
    val minCallDuration: Int?,

    @b_2("free_minutes")
    val freeMinutes: Int?,

    val experience: String? = null,

    @b_2("expertise_tags")
    val expertiseTags: List<String>? = null,

    @b_2("id")
    val agentId: String? = null,

    @b_2("afb_user_id")
    val afb_user_id: String? = null,

    @b_2("languages_spoken")
    val languagesSpoken: List<String>? = null,

    @b_2("total_calls")
    val totalCalls: DataInfo? = null,

    @b_2("total_reviews")
    val totalReviews: DataInfo? = null,

    ) : Serializable
