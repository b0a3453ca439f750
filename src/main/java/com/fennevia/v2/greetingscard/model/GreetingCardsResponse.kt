/*
 * The top-level response, whose "data" key Gson maps to a Data object.
 */
package com.fennevia.v2.greetingscard.model

import com.google.gson.annotations.SerializedName

data class GreetingCardsResponse(
    @SerializedName("data")
    val data: Data
)
