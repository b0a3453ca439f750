package com.fennevia.v2.monetisation.offerings.model.astroFeed

import com.google.gson.annotations.SerializedName as JsonField

/**
 * voip defaults to false, not null, when the argument is omitted.
 */
data class ServiceProvider(
    @JsonField("voip")
    val voip:Boolean? = false
)
