/*
 * Posts one SocialReactionModel for a community from a coroutine; the response body may be null.
 */
package com.fennevia.v2.socialNew.data.repository

import com.google.gson.JsonObject
import com.fennevia.v2.socialNew.data.model.SocialReactionModel
import retrofit2.Response

interface SocialReactionRepo {
    suspend fun postReaction(
        communityId: String,
        requestBody: SocialReactionModel
    ):  Response<JsonObject?>
}
