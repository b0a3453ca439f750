package com.fennevia.v2.socialNew.domain.usecase

import com.google.gson.JsonObject as l_2
import retrofit2.Response as ApiResult

/**
 * Contract for marking a community as visited now; answers what SocialLastVisitedRepo answers.
 */
interface SocialLastVisitedUseCase {
    suspend fun lastVisited(communityId: String): ApiResult<l_2?>
}
