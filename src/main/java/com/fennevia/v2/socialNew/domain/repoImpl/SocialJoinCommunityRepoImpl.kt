/*
 * Forwards a join request for the given community code to the API and returns Retrofit's Response
 * as is. Nothing is written to the local cache, so callers read the outcome from the response
 * status.
 */
package com.fennevia.v2.socialNew.domain.repoImpl

import com.google.gson.JsonObject
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.socialNew.data.repository.SocialJoinCommunityRepo
import retrofit2.Response
import network.ApiClient

class SocialJoinCommunityRepoImpl(
    private val appDatabase: AppDatabaseProvider,
    private val apiClient: ApiClient,
) : SocialJoinCommunityRepo {


    override suspend fun joinCommunity(communityCode: String): Response<JsonObject?> {
        return apiClient.getApiService().joinCommunity(communityCode)
    }
}
