/*
 * Bundles a report batch (view count, view details, sync metadata, optional batch identifiers and
 * query parameters) into one kotlinx-serializable value.
 */
package com.moengage.core.internal.model.network.data

import com.moengage.core.internal.model.data.BatchIdentifiers
import com.moengage.core.internal.model.data.ReportSyncMeta
import com.moengage.core.internal.model.data.ViewInfo
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Only queryParams gets an explicit serial name, "query_params"; identifiers defaults to null when
 * omitted.
 */
@Serializable
internal data class ReportAddPayload(
    val viewsCount: Int,
    val viewsInfo: List<ViewInfo>,
    val meta: ReportSyncMeta,
    val identifiers: BatchIdentifiers? = null,
    @SerialName("query_params") val queryParams: JsonObject
)
