/*
 * Declares the landing-screen operations: an observable config as LiveData wrapped in Resource, a
 * suspend count of registered contacts, and a suspend share-text network call with the same
 * signature as the one in the contacts repository.
 */
package com.fennevia.v2.mynetwork.repo

import androidx.lifecycle.LiveData
import network.Resource
import com.fennevia.v2.intermediatesharingscreen.model.IntermediateShareRequestBody
import com.fennevia.v2.intermediatesharingscreen.model.ShareAppResponse
import com.fennevia.v2.mynetwork.model.configresponse.ConfigModel
import retrofit2.Response

interface LandingConfigRepository {

    fun  getMyNetworkLandingConfig(): LiveData<Resource<ConfigModel?>>

    suspend fun getRegisteredContactsCount(): Int

    suspend fun getShareText(
        code: String?,
        intermediateShareRequestBody: IntermediateShareRequestBody?,
    ): Response<ShareAppResponse?>

}
