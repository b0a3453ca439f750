package com.fennevia.v2.socialNew.domain.usecase

import com.google.gson.JsonObject
import retrofit2.Response

/**
 * Contract for marking a community as visited now; answers what SocialLastVisitedRepo answers.
 */
interface SocialLastVisitedUseCase {
    suspend fun lastVisited(communityId: String): Response<JsonObject?>
}
