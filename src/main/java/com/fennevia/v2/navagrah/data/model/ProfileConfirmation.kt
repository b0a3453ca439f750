/*
 * Gson model for a confirmation prompt: two Heading texts plus one success button.
 */
package com.fennevia.v2.navagrah.data.model

import com.google.gson.annotations.SerializedName
import com.fennevia.v2.monetisation.offerings.model.astroFeed.ButtonModel
import com.fennevia.v2.monetisation.offerings.model.astroFeed.Heading

/**
 * The fields are non-null in Kotlin, but Gson can still leave one null if its key is missing.
 */
data class ProfileConfirmation(

    @SerializedName("heading") val heading: Heading,
    @SerializedName("sub_heading") val sub_heading: Heading,
    @SerializedName("success_button") val success_button: ButtonModel
)
