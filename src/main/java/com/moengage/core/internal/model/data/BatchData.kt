package com.moengage.core.internal.model.data

/**
 * @suppress
 */
internal data class BatchData(
    /**
     * A unique id assigned to this payload.
     */
    val id: Long,

    /**
     * The payload data.
     */
    var payload: ReportPayload,

    /**
     * Number of times this data has been retried.
     */
    var retryCount: Int,

    var retryReason: String
)
