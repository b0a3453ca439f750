/*
 * Assembles the request data that ApiManager sends for one stored universal-link click. SDK init
 * config, app metadata, and the user and device ids are combined with the click's campaign info
 * and timestamp to form the payload. The payload is then paired with a request-id header and the
 * given base request.
 */
package com.moengage.campaigns.core.internal.repository.util

import com.moengage.campaigns.core.internal.model.ulink.UniversalClickTrackPayload
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickDebugMetaData
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickMeta
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickTrackData
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickTrackMetaData
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickTrackRequestData
import com.moengage.core.internal.model.AppMeta
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.network.BaseRequest
import com.moengage.core.internal.utils.CoreUtils
import com.moengage.core.internal.utils.getDefaultJsonSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.JsonObject

class NetworkPayloadBuilder(private val sdkInstance: SdkInstance) {

    fun buildUniversalLinkClickTrackRequestData(
        baseRequest: BaseRequest,
        clickMeta: UniversalLinkClickMeta,
        appMeta: AppMeta,
        userId: String,
        deviceUniqueId: String,
    ): UniversalLinkClickTrackRequestData {
        // The click's request id travels twice: once as this header and once inside the payload
        // meta data.
        val requestHeader = mapOf("MOE-REQUEST-ID" to clickMeta.metaData.requestId)

        val metaData = UniversalLinkClickTrackMetaData(
            appId = sdkInstance.initConfig.appId,
            requestId = clickMeta.metaData.requestId,
            projectId = sdkInstance.initConfig.projectConfig.projectId.let {
                // A blank project id is sent as null rather than as an empty string. For example,
                // both "" and "  " become null.
                if (it.isNotBlank()) it else null
            },
            sdkVersion = CoreUtils.getSdkVersion().toString(),
            appVersion = appMeta.versionCode.toString(),
            operatingSystem = "ANDROID",
            userId = userId,
            deviceIdentifier = deviceUniqueId
        )

        val clickTrackData = UniversalLinkClickTrackData(
            campaignInfo = clickMeta.campaignInfo,
            clickTimestamp = clickMeta.clickTimestamp
        )

        val payload = UniversalClickTrackPayload(
            metaData = metaData,
            clickTrackData = clickTrackData,
            debugMeta = if (clickMeta.debugMeta != null) {
                getDefaultJsonSerializer().encodeToJsonElement(
                    UniversalLinkClickDebugMetaData.serializer().nullable,
                    clickMeta.debugMeta
                ) as JsonObject
            } else null
        )

        return UniversalLinkClickTrackRequestData(baseRequest, requestHeader, payload)
    }
}
