/*
 * Models one log entry for a network log request, serialized with kotlinx.serialization.
 */
package com.moengage.core.internal.model.network.logger

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The JSON keys are log_type, sent_time and lake_fields, and sentTime stays a string.
 */
@Serializable
internal data class LogRequestField(
    @SerialName("log_type") val logType: String,
    @SerialName("sent_time") val sentTime: String,
    @SerialName("lake_fields") val lakeFields: LogRequestLakeField
)
