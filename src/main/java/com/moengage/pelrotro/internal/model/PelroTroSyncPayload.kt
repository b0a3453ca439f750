/*
 * Request body for the sync call, serialized with its query parameters under the key query_params.
 */
package com.moengage.pelrotro.internal.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
internal data class PelroTroSyncPayload(
    @SerialName("query_params")
    val queryParams: JsonObject,
)
