package com.fennevia.v2.socialNew.domain.usecase

import com.google.gson.JsonObject
import retrofit2.Response

/**
 * Contract for leaving a community; answers what SocialLeaveCommunityRepo answers.
 */
interface SocialLeaveCommunityUseCase {
    suspend fun leaveCommunity(communityCode: String): Response<JsonObject?>
}
