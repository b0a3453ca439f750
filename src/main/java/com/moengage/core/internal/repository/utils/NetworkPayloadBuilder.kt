/*
 * Builds request payloads for device authorization, device data, remote logs and report batches.
 * The class has no fields, so every call works only on its arguments. The authorization body holds
 * only the workspace id and is passed through encryption before it is wrapped. The device payload
 * copies fields from an optional device info. The log payload turns each remote log into a field
 * with message, attributes and warning. The report payload copies a batch and requires its meta.
 * The log and report builders take a JsonObjectBuilder of query params and finish it with build().
 */
package com.moengage.core.internal.repository.utils

import com.moengage.core.internal.exception.CryptographyFailedException
import com.moengage.core.internal.exception.SecurityModuleMissingException
import com.moengage.core.internal.model.data.DeviceInfo
import com.moengage.core.internal.model.data.ReportPayload
import com.moengage.core.internal.model.logging.RemoteLog
import com.moengage.core.internal.model.network.data.DeviceDataPayload
import com.moengage.core.internal.model.network.data.DeviceMeta
import com.moengage.core.internal.model.network.data.ReportAddPayload
import com.moengage.core.internal.model.network.logger.LogRequestField
import com.moengage.core.internal.model.network.logger.LogRequestLakeField
import com.moengage.core.internal.model.network.logger.LogRequestPayload
import com.moengage.core.internal.model.network.security.DeviceAuthorizationPayload
import com.moengage.core.internal.utils.JsonObjectBuilder
import com.moengage.core.internal.utils.convertToJsonElement
import com.moengage.core.internal.utils.getEncryptedAuthorizationBody
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

internal class NetworkPayloadBuilder {

    /**
     * Builds authorize device payload with encrypted payload
     *
     * @param workspaceId workspace Identifier
     *
     * @throws SecurityModuleMissingException no implementation was found
     * @throws CryptographyFailedException unable to encrypt payload
     */
    @Throws(CryptographyFailedException::class, SecurityModuleMissingException::class)
    internal fun buildAuthorizeDevicePayload(
        workspaceId: String
    ): DeviceAuthorizationPayload {
        val bodyJson = buildJsonObject {
            put("app_key", workspaceId)
        }
        // Nothing here catches errors from encryption, so the exceptions declared above reach the
        // caller.
        val encryptedBody = getEncryptedAuthorizationBody(requestBody = bodyJson)
        return DeviceAuthorizationPayload(encryptedBody)
    }

    internal fun buildDevicePayload(
        info: DeviceInfo?,
        deviceMeta: DeviceMeta,
        queryParams: JsonObject
    ): DeviceDataPayload {
        // When info is null, every device field is null, but deviceMeta and queryParams are still
        // set.
        return DeviceDataPayload(
            osVersion = info?.osVersion,
            apiLevel = info?.osApiLevel,
            deviceName = info?.name,
            deviceModel = info?.model,
            deviceProduct = info?.product,
            deviceManufacturer = info?.manufacturer,
            deviceCarrier = info?.carrier,
            deviceDensity = info?.densityDpi,
            deviceScreenWidth = info?.width,
            deviceScreenHeight = info?.height,
            gaid = info?.gaid,
            limitAdTracking = info?.isLimitedAdTracking,
            androidId = info?.androidId,
            deviceMeta = deviceMeta,
            queryParams = queryParams
        )
    }

    internal fun buildLogRequestPayload(
        logs: List<RemoteLog>,
        sessionId: String? = null,
        queryParams: JsonObjectBuilder
    ): LogRequestPayload {
        val logPayloadList = logs.map {
            val logType = it.logType
            val time = it.time
            val message = it.remoteMessage.message
            // each log data entry becomes its own single-entry map
            val attributesJson = if (it.remoteMessage.logData.isNotEmpty()) {
                val detailObj = buildList {
                    for (data in it.remoteMessage.logData) {
                        val key = data.key
                        // Each value is converted on its own, and entries follow the map's
                        // iteration order.
                        val value = data.value.convertToJsonElement()
                        add(mapOf(key to value))
                    }
                }

                detailObj
            } else null

            // Null, empty or whitespace-only error strings are dropped, so warning is null unless
            // there is visible text.
            val warning = it.remoteMessage.errorString.takeIf {
                it.isNullOrBlank().not()
            }
            LogRequestField(
                logType = logType,
                time = time,
                lakeData =
                LogRequestLakeField(
                    message = message,
                    attributes = attributesJson,
                    warning = warning
                )
            )
        }

        // A non-null sessionId is put under "session-id" before building. A null one builds
        // queryParams with nothing added.
        val additionalParams = sessionId
            ?.let { queryParams.putString("session-id", it) }
            ?.build()
            ?: queryParams.build()
        return LogRequestPayload(logPayloadList, additionalParams)
    }

    internal fun buildReportAddPayload(batchPayload: ReportPayload, queryParams: JsonObjectBuilder): ReportAddPayload {
        // A missing meta fails fast with IllegalStateException before any payload is built.
        if(batchPayload.meta == null){
            throw IllegalStateException("Batch meta data cannot be null")
        }
        return ReportAddPayload(
            viewsCount = batchPayload.viewsCount,
            viewsInfo = batchPayload.viewsInfo,
            meta = batchPayload.meta,
            identifiers = batchPayload.identifiers,
            queryParams = queryParams.build()
        )
    }

}
