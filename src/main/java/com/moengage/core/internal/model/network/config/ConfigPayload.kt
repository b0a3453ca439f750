/*
 * Serializable config payload with query parameters kept as a raw JSON object under the
 * "query_params" key, plus optional metadata.
 */
package com.moengage.core.internal.model.network.config

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Because meta defaults to null, input without a meta field still decodes.
 */
@Serializable
data class ConfigPayload(
    @SerialName("query_params")
    val queryParams: JsonObject,
    val meta: ConfigMeta? = null
)
