/*
 * Serializable body for a universal link click, mapping metadata, tracking data and optional debug
 * info to snake_case JSON keys; debugMeta may be left out and then defaults to null.
 */
package com.moengage.campaigns.core.internal.model.ulink

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
data class UniversalClickTrackPayload(

    @SerialName("meta_data")
    val metaData: UniversalLinkClickTrackMetaData,

    @SerialName("tracking_data")
    val trackingData: UniversalLinkClickTrackData,

    @SerialName("debug_meta")
    val debugMeta: JsonObject? = null,
)
