package com.fennevia.v2.greetingscard.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Wraps the payload, which arrives under the "data" key, in a single Data object.
 */
data class GreetingCardsResponse(
    @JsonField("data")
    val data: Data
)
