/*
 * Implements the sharing repository by forwarding the code and request body to the share-screen
 * service taken from the injected ApiClient.
 */
package com.fennevia.v2.intermediatesharingscreen.repoimpl

import com.fennevia.v2.intermediatesharingscreen.model.IntermediateShareRequestBody
import com.fennevia.v2.intermediatesharingscreen.model.ShareAppResponse
import com.fennevia.v2.intermediatesharingscreen.repo.SharingScreenRepository

import retrofit2.Response

import network.ApiClient

class SharingScreenRepoImpl constructor(val apiClient: ApiClient) :
    SharingScreenRepository {

    /**
     * Suspends, so it must run inside a coroutine; HTTP error statuses arrive inside the Response
     * rather than as exceptions.
     */
    override suspend fun getSharingApps(code : String, intermediateShareRequestBody: IntermediateShareRequestBody): Response<ShareAppResponse> {
        // The Response is returned as is, with no retry, caching or transformation.
        return apiClient.getV2ServiceForShareScreen.getSharingApps(code, intermediateShareRequestBody)
    }

}
