/*
 * Groups a list of log entries with query parameters into one request payload.
 */
package com.moengage.core.internal.model.network.logger

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * queryParams is a raw JsonObject written under the query_params key.
 */
@Serializable
internal data class LogRequestPayload(
    val logs: List<LogRequestField>,
    @SerialName("query_params")
    val queryParams: JsonObject
)
