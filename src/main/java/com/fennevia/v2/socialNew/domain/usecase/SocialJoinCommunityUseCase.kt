package com.fennevia.v2.socialNew.domain.usecase

import com.google.gson.JsonObject
import retrofit2.Response

/**
 * Contract for joining a community; answers what SocialJoinCommunityRepo answers.
 */
interface SocialJoinCommunityUseCase {
    suspend fun joinCommunity(communityCode: String): Response<JsonObject?>
}
