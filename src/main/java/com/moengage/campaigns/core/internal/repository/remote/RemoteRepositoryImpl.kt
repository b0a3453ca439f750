/*
 * Implements the remote repository by logging each sync call and passing the request unchanged to
 * ApiManager, which builds and sends it. Errors are turned into a failure response there, so this
 * layer has no error handling of its own.
 */
package com.moengage.campaigns.core.internal.repository.remote

import com.moengage.campaigns.core.internal.model.ulink.UniversalLinkClickTrackRequestData
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.rest.NetworkResponse

class RemoteRepositoryImpl(
    private val apiManager: ApiManager,
    private val sdkInstance: SdkInstance,
) : RemoteRepository {
    private val tag: String = "{CAMPAIGNS_CORE_1.3.0_}RemoteRepositoryImpl"

    override fun syncUniversalLinkClick(request: UniversalLinkClickTrackRequestData): NetworkResponse {
        sdkInstance.logger.log {
            buildSyncLogMessage()
        }
        return apiManager.syncUniversalLinkClicks(request)
    }

    private fun buildSyncLogMessage() = "$tag syncUniversalLinkClick(): "
}
