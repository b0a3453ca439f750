package com.fennevia.v2.monetisation.offerings.model.astroDetails

import com.google.gson.annotations.SerializedName as b_2

/**
 * All fields nullable; a missing duration stays null rather than zero.
 */
data class CallDurationResponse(
    @b_2("status")
    val status: String? = null,
    @b_2("duration")
    val duration: Int? = null,
    @b_2("code")
    val code: String? = null,
    @b_2("message")
    val message: String? = null
)
