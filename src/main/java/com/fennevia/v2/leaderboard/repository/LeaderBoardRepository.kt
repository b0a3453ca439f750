package com.fennevia.v2.leaderboard.repository

import com.fennevia.model.LocalityData
import com.fennevia.rewards.model.UserDetailsResponseModel
import retrofit2.Response

/**
 * Profile and locality lookups for the leaderboard; every call reports its outcome as an
 * Response.
 */
interface LeaderBoardRepository {
    suspend fun getProfile(userId: String) : Response<UserDetailsResponseModel>
    suspend fun updateProfile(userId: String, requestBody: HashMap<String, Any?>) : Response<Unit>
    suspend fun getLocalityById(localityId: String) : Response<LocalityData>
}
