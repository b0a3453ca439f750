package com.moengage.campaigns.core.internal.model.ulink

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Class used for holding the metadata for tracking universal link click.
 *
 * @property appId The App ID.
 * @property requestId This is the request id used by the system to generate the URL.
 * @property projectCode Project code, optional.
 * @property sdkVersion This is the SDK Version.
 * @property appVersion This is the application version.
 * @property os This is the type of the operating system.
 * @property uniqueId This is the identifier provided to the user.
 * @property deviceUniqueId This is the unique identifier associated with the device.
 */
@Serializable
data class UniversalLinkClickTrackMetaData(
    @SerialName("app_id") val appId: String,
    @SerialName("request_id") val requestId: String,
    @SerialName("project_code") val projectCode: String? = null,
    @SerialName("sdk_ver") val sdkVersion: String,
    @SerialName("app_ver") val appVersion: String,
    @SerialName("os") val os: String,
    @SerialName("unique_id") val uniqueId: String,
    @SerialName("device_unique_id") val deviceUniqueId: String,
)
