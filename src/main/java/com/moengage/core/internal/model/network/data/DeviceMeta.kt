package com.moengage.core.internal.model.network.data

import com.moengage.core.internal.model.IntegrationMeta
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @suppress
 */
@Serializable
data class DeviceMeta(
    @SerialName("bid") internal val batchId: String,
    @SerialName("request_time") internal val requestTime: String,
    @SerialName("dev_pref") internal val deviceTrackingPreferences: DeviceTrackingPreference,
    @SerialName("integrations") internal val integrations: List<IntegrationMeta>?
)
