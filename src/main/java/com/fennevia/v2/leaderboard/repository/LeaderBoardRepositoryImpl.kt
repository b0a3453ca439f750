/*
 * Implements the leaderboard repository by passing each call straight to the service from
 * apiClient.apiService(), which is fetched again on every call, and returning its Response
 * unchanged. Nothing here checks the status or catches exceptions, so callers must handle
 * unsuccessful responses and thrown failures themselves.
 */
package com.fennevia.v2.leaderboard.repository

import android.content.Context
import com.fennevia.model.LocalityData
import com.fennevia.rewards.model.UserDetailsResponseModel
import com.fennevia.v2.common.db.AppDatabaseProvider
import network.ApiClient
import retrofit2.Response

class LeaderBoardRepositoryImpl(
    private val apiClient: ApiClient,
    private val appDatabaseProvider: AppDatabaseProvider,
    private val context: Context
) : LeaderBoardRepository {

    override suspend fun getLocalityById(localityId: String): Response<LocalityData> {
            return apiClient.apiService().getLocality(
                localityId
            )
    }

    override suspend fun updateProfile(
        userId: String,
        requestBody: HashMap<String, Any?>
    ): Response<Unit> {
        return apiClient.apiService().updateUserProfile(userId, requestBody)
    }

    override suspend fun getProfile(userId: String): Response<UserDetailsResponseModel> {
        return apiClient.apiService().getUserDetails(userId)
    }
}
