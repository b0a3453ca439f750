/*
 * Holds device details for a network request body and is encoded with kotlinx.serialization, so
 * each property is written under the uppercase key given by its SerialName. meta keeps its
 * property name as its key, and queryParams is embedded as a ready-built JSON object.
 */
package com.moengage.core.internal.model.network.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The first six values and meta and queryParams have no default and must always be passed, even if
 * null. With default Json settings, the other properties are left out of the encoded output when
 * they still hold their null default.
 */
@Serializable
internal data class DeviceDataPayload(
    @SerialName("OS_VERSION")
    val osVersion: String?,
    @SerialName("OS_API_LEVEL")
    val osApiLevel: Int?,
    @SerialName("DEVICE")
    val deviceName: String?,
    @SerialName("MODEL")
    val modelName: String?,
    @SerialName("PRODUCT")
    val productName: String?,
    @SerialName("MANUFACTURER")
    val manufacturerName: String?,
    @SerialName("CARRIER")
    val carrierName: String? = null,
    @SerialName("DENSITYDPI")
    val deviceDensityDpi: Int? = null,
    @SerialName("WIDTH")
    val deviceWidth: Int? = null,
    @SerialName("HEIGHT")
    val deviceHeight: Int? = null,
    @SerialName("MOE_GAID")
    val gaid: String? = null,
    @SerialName("MOE_ISLAT")
    val isLimitedAdTracking: Int? = null,
    @SerialName("DEVICE_ID")
    val androidId: String? = null,
    val meta: DeviceMeta,
    @SerialName("query_params")
    val queryParams: JsonObject
)
