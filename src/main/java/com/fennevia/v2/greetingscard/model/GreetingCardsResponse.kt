package com.fennevia.v2.greetingscard.model

import serialization.JsonField

/**
 * Wraps the payload, which arrives under the "data" key, in a single Data object.
 */
data class GreetingCardsResponse(
    @JsonField("data")
    val data: Data
)
