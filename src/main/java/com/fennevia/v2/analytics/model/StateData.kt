/*
 * Carries login state, coin count, language settings, country code and time zone.
 */
package com.fennevia.v2.analytics.model

import com.google.gson.annotations.SerializedName

/**
 * Property coin maps to JSON coins and timeZone to tz; every field is non-null.
 */
data class StateData(
    @SerializedName("is_logged_in")
    val isLoggedIn: Boolean,

    @SerializedName("coins")
    val coin: Int,

    @SerializedName("language")
    val language: String,

    @SerializedName("language_mode")
    val languageMode: String,

    @SerializedName("country_code")
    val countryCode: String,

    @SerializedName("tz")
    val timeZone: String
)
