package com.fennevia.v2.socialNew.data.repository

import com.google.gson.JsonObject as l_2
import retrofit2.Response as ApiResult

/**
 * Leaves by community code; the body may be null on success.
 */
interface SocialLeaveCommunityRepo {
    suspend fun leaveCommunity(communityCode: String): ApiResult<l_2?>
}
