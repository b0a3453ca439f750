package com.moengage.core.internal.model.network.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * @suppress
 */
@Serializable
data class DeviceTrackingPreference(
    @SerialName("e_t_p")
    internal val isDataTrackingOptedIn: Boolean
)
