package com.fennevia.v2.socialNew.domain.usecase

import com.google.gson.JsonObject as l_2
import retrofit2.Response as ApiResult

/**
 * Contract for joining a community; answers what SocialJoinCommunityRepo answers.
 */
interface SocialJoinCommunityUseCase {
    suspend fun joinCommunity(communityCode: String): ApiResult<l_2?>
}
