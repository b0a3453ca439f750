package com.fennevia.v2.socialNew.data.repository

import com.google.gson.JsonObject as l_2
import retrofit2.Response as ApiResult

/**
 * Records a visit to one community; the body may be null on success.
 */
interface SocialLastVisitedRepo {
    suspend fun lastVisited(communityId: String): ApiResult<l_2?>
}
