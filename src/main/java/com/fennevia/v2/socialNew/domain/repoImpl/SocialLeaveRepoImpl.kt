/*
 * Sends a leave request for a community code straight to the API and returns the Retrofit Response
 * as is. The local cache is neither read nor updated by this call.
 */
package com.fennevia.v2.socialNew.domain.repoImpl

import com.google.gson.JsonObject
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.socialNew.data.repository.SocialLeaveCommunityRepo
import retrofit2.Response
import network.ApiClient

class SocialLeaveRepoImpl(
    val apiClient: ApiClient,
    val appDatabase: AppDatabaseProvider
) : SocialLeaveCommunityRepo {


    override suspend fun leaveCommunity(communityCode: String): Response<JsonObject?> {
        return apiClient.getApiService().leaveCommunity(communityCode)
    }
}
