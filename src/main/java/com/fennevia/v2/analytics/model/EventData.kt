/*
 * Pairs fixed super properties with a free-form JSON property object that may be null.
 */
package com.fennevia.v2.analytics.model

import com.google.gson.JsonObject

import com.google.gson.annotations.SerializedName

data class EventData(
    @SerializedName("super_property") val superPropertyData: SuperPropertyData,
    @SerializedName("property") val property: JsonObject?,
)
