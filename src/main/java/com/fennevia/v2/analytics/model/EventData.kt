package com.fennevia.v2.analytics.model

import com.google.gson.JsonObject as l_2

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Property payload is optional and may be null.
 */
data class EventData(
    @JsonField("super_property") val superPropertyData: SuperPropertyData,
    @JsonField("property") val property: l_2?,
)
