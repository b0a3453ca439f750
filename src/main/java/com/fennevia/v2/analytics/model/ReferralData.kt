/*
 * Carries an optional referral code under the JSON key user_code.
 */
package com.fennevia.v2.analytics.model

import com.google.gson.annotations.SerializedName

data class ReferralData(
    @SerializedName("user_code")
    val userCode: String? = null
)
