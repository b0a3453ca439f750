/*
 * Reports a visit to the given community by calling the API directly and returns its Retrofit
 * Response unchanged. No cached data is read or written, so the caller reads success from the
 * response.
 */
package com.fennevia.v2.socialNew.domain.repoImpl

import com.google.gson.JsonObject
import com.fennevia.v2.common.db.AppDatabaseProvider
import com.fennevia.v2.socialNew.data.repository.SocialLastVisitedRepo
import retrofit2.Response
import network.ApiClient

class SocialLastVisitedRepoImpl(
    val apiClient: ApiClient,
    val appDatabase: AppDatabaseProvider
) : SocialLastVisitedRepo {

    override suspend fun lastVisited(communityId: String): Response<JsonObject?> {
        return apiClient.getApiService().lastVisited(communityId)
    }
}
