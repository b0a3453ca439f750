package com.fennevia.v2.socialNew.data.repository

import com.google.gson.JsonObject
import retrofit2.Response

/**
 * Joins by community code; the nullable JsonObject result allows an empty success body.
 */
interface SocialJoinCommunityRepo {
    suspend fun joinCommunity(communityCode: String): Response<JsonObject?>
}
