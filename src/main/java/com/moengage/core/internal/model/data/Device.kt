/*
 * Serializable wrapper putting a required device attribute list under the custom_attributes JSON
 * key.
 */
package com.moengage.core.internal.model.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Device(
    @SerialName("custom_attributes") val customDeviceAttributes: List<DeviceAttributeDataPoint>
)
