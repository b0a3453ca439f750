/*
 * Gson model that pairs the shared super-property data with an optional free-form JSON property
 * object for one event.
 */
package com.a4b.cam.analyticsclients.clients.model

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

data class EventData(
    @SerializedName("super_property") val superPropertyData: SuperPropertyData,
    @SerializedName("property") val property: JsonObject?
)
