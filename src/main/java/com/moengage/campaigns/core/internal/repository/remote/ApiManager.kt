/*
 * Sends one universal-link click to the server as a POST request with a JSON body and returns the
 * server's network response. The URL comes from the SDK base URI. The request carries the caller's
 * encryption key, the interceptor handlers and the caller's extra headers, and RestClient runs it
 * and hands back its result. Any throwable raised while building or running the request is logged
 * and turned into a ResponseFailure, so callers get a NetworkResponse instead of an exception.
 */
package com.moengage.campaigns.core.internal.repository.remote

import com.moengage.campaigns.core.internal.model.ulink.UniversalClickTrackPayload
import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickTrackRequestData
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.rest.NetworkResponse
import com.moengage.core.internal.rest.RequestType
import com.moengage.core.internal.rest.ResponseFailure
import com.moengage.core.internal.rest.RestClient
import com.moengage.core.internal.rest.interceptor.InterceptorRequestHandler
import com.moengage.core.internal.utils.getBaseRequestBuilder
import com.moengage.core.internal.utils.getBaseUriBuilder
import com.moengage.core.internal.utils.getDefaultJsonSerializer
import kotlinx.serialization.json.JsonObject

class ApiManager(
    private val sdkInstance: SdkInstance,
    private val interceptorRequestHandlers: Map<String, InterceptorRequestHandler>,
) {
    private val tag = "CAMPAIGNS_CORE_1.3.0_ApiManager"

    fun syncUniversalLinkClicks(request: UniversalLinkClickTrackRequestData): NetworkResponse {
        return try {
            sdkInstance.logger.log {
                buildSyncLogMessage()
            }

            val baseUrl = getBaseUriBuilder(sdkInstance)
                .appendEncodedPath("v1/sdk/track/click")
                .build()

            val baseRequest = getBaseRequestBuilder(
                baseUrl,
                RequestType.POST,
                sdkInstance,
                request.networkDataEncryptionKey,
                interceptorRequestHandlers,
                false
            )
                .addBody(
                    getDefaultJsonSerializer().encodeToJsonElement(
                        UniversalClickTrackPayload.serializer(),
                        request.payload
                    ) as JsonObject
                )
                .addHeaders(request.headers)
                .build()

            return RestClient(baseRequest, sdkInstance).executeRequest()
        } catch (e: Throwable) {
            sdkInstance.logger.log(1, e) {
                buildSyncFailureLogMessage()
            }
            // Code -100 with an empty message is what callers receive when an exception is raised
            // here, as opposed to a response produced by RestClient.
            return ResponseFailure(-100, "")
        }
    }

    private fun buildSyncLogMessage() = "$tag syncUniversalLinkClicks(): "

    private fun buildSyncFailureLogMessage() = "$tag syncUniversalLinkClicks(): "
}
