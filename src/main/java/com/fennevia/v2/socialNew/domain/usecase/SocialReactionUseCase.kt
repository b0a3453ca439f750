/*
 * Declares one suspend call that posts a reaction to a community and returns the raw Retrofit
 * Response.
 */
package com.fennevia.v2.socialNew.domain.usecase

import com.google.gson.JsonObject
import com.fennevia.v2.socialNew.data.model.SocialReactionModel
import retrofit2.Response

interface SocialReactionUseCase {
    suspend fun postReaction(communityId: String,requestBody:SocialReactionModel):Response<JsonObject?>
}
