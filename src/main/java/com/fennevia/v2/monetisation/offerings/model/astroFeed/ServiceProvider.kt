/*
 * Holds the voip flag, which defaults to false yet may be null.
 */
package com.fennevia.v2.monetisation.offerings.model.astroFeed

import com.google.gson.annotations.SerializedName

data class ServiceProvider(
    @SerializedName("voip")
    val voip:Boolean? = false
)
