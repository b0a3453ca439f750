package com.fennevia.v2.socialNew.domain.usecase

import com.google.gson.JsonObject as l_2
import retrofit2.Response as ApiResult

/**
 * Contract for leaving a community; answers what SocialLeaveCommunityRepo answers.
 */
interface SocialLeaveCommunityUseCase {
    suspend fun leaveCommunity(communityCode: String): ApiResult<l_2?>
}
