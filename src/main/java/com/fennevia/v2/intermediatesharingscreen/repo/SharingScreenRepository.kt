package com.fennevia.v2.intermediatesharingscreen.repo

import com.fennevia.v2.intermediatesharingscreen.model.IntermediateShareRequestBody
import com.fennevia.v2.intermediatesharingscreen.model.ShareAppResponse

import retrofit2.Response

/**
 * Results come back wrapped in Response, so callers handle success and failure without catching
 * exceptions.
 */
interface SharingScreenRepository {
    /**
     * The code argument is meant to be the string built by SharingScreenUtil.getCode.
     */
    suspend fun getSharingApps(code : String, intermediateShareRequestBody: IntermediateShareRequestBody): Response<ShareAppResponse>
}
