/*
 * Suspend call taking a community id; the response body may be null.
 */
package com.fennevia.v2.socialNew.data.repository

import com.google.gson.JsonObject
import retrofit2.Response

interface SocialLastVisitedRepo {
    suspend fun lastVisited(communityId: String): Response<JsonObject?>
}
