/*
 * Gson model for the reply to extending a call, carrying only the returned id.
 */
package com.fennevia.v2.monetisation.offerings.model.astroDetails

import com.google.gson.annotations.SerializedName

data class ExtendCallResponse(
    @SerializedName("id")
    val id: String? = null,
)
