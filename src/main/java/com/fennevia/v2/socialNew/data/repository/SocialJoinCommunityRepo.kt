package com.fennevia.v2.socialNew.data.repository

import com.google.gson.JsonObject as l_2
import retrofit2.Response as ApiResult

/**
 * Joins by community code; the nullable l_2 result allows an empty success body.
 */
interface SocialJoinCommunityRepo {
    suspend fun joinCommunity(communityCode: String): ApiResult<l_2?>
}
