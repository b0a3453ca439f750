package com.fennevia.v2.analytics.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every field is non-null; coins maps to coin, and tz maps to timeZone in JSON.
 */
data class StateData(
    @JsonField("is_logged_in")
    val isLoggedIn: Boolean,

    @JsonField("coins")
    val coin: Int,

    @JsonField("language")
    val language: String,

    @JsonField("language_mode")
    val languageMode: String,

    @JsonField("country_code")
    val countryCode: String,

    @JsonField("tz")
    val timeZone: String
)
