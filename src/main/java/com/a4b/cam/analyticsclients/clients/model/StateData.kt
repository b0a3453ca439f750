package com.a4b.cam.analyticsclients.clients.model

import com.google.gson.annotations.SerializedName as Alias

data class StateData(
    @Alias("is_logged_in")
    val isLoggedIn: Boolean,
    @Alias("coins")
    val coin: Int,
    @Alias("language")
    val language : String,
    @Alias("language_mode")
    val languageMode : String,
    @Alias("country_code")
    val countryCode : String,
    @Alias("tz")
    val timeZone : String

)
