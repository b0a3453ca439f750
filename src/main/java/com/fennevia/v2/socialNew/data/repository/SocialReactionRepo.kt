package com.fennevia.v2.socialNew.data.repository

import com.google.gson.JsonObject as l_2
import com.fennevia.v2.socialNew.data.model.SocialReactionModel
import retrofit2.Response as ApiResult

/**
 * Sends one reaction for a community and returns the server reply, which may be null.
 */
interface SocialReactionRepo {
    suspend fun postReaction(
        communityId: String,
        requestBody: SocialReactionModel
    ):  ApiResult<l_2?>
}
