/*
 * Holds login state, coin balance, language settings, country code and time zone as one JSON
 * object, which UserData nests under the "state" key.
 */
package com.a4b.cam.analyticsclients.clients.model

import com.google.gson.annotations.SerializedName

data class StateData(
    @SerializedName("is_logged_in")
    val isLoggedIn: Boolean,
    @SerializedName("coins")
    val coin: Int,
    @SerializedName("language")
    val language : String,
    @SerializedName("language_mode")
    val languageMode : String,
    @SerializedName("country_code")
    val countryCode : String,
    @SerializedName("tz")
    val timeZone : String

)
