/*
 * Describes the metadata of a report sync as a kotlinx.serialization data class whose JSON keys
 * come from each SerialName, not from the property names.
 */
package com.moengage.core.internal.model.data

import com.moengage.core.internal.data.reports.ReportSyncTriggerPoint
import com.moengage.core.internal.model.IntegrationMeta
import com.moengage.core.internal.model.network.data.DeviceTrackingPreference
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Every property has a default, so an instance can be built or decoded with any subset of keys:
 * batchNumber falls back to -1, source to an empty list, the rest to null. The var properties,
 * such as bid, requestTime and the retry fields, can be set after construction.
 */
@Serializable
internal data class ReportSyncMeta(
    @SerialName("bid") var bid: String? = null,
    @SerialName("request_time") var requestTime: String? = null,
    @SerialName("b_num") val batchNumber: Long = -1L,
    @SerialName("source") val source: List<BatchSource> = emptyList(),
    @SerialName("session") val session: BatchSession? = null,
    @SerialName("dev_pref") val devicePreferences: DeviceTrackingPreference? = null,
    @SerialName("integratedModules") val integratedModules: Map<String, String>? = null,
    @SerialName("integrations") val integrations: List<IntegrationMeta>? = null,
    @SerialName("featuresUsage") val featureUsage: Map<String, String>? = null,
    @SerialName("appState") var applicationState: String? = null,
    @SerialName("t_p") var triggerPoint: ReportSyncTriggerPoint? = null,
    @SerialName("r_c") var retryCount: Int? = null,
    @SerialName("r_r") var retryReason: String? = null,
    @SerialName("l_b") var lastFailedBatch: JsonObject? = null,
)
