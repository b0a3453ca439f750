/*
 * Suspend call taking a community code; the response body may be null.
 */
package com.fennevia.v2.socialNew.data.repository

import com.google.gson.JsonObject
import retrofit2.Response

interface SocialLeaveCommunityRepo {
    suspend fun leaveCommunity(communityCode: String): Response<JsonObject?>
}
