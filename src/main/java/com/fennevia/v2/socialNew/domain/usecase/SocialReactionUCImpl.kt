package com.fennevia.v2.socialNew.domain.usecase

import com.google.gson.JsonObject
import com.fennevia.v2.socialNew.data.model.SocialReactionModel
import com.fennevia.v2.socialNew.data.repository.SocialReactionRepo
import retrofit2.Response

/**
 * Forwards reaction posts to SocialReactionRepo with no added logic; the result comes back
 * unchanged as a raw Gson JsonObject.
 */
class SocialReactionUCImpl(val socialReactionRepo: SocialReactionRepo) :
    SocialReactionUseCase {
    override suspend fun postReaction(
        communityId: String,
        requestBody: SocialReactionModel
    ): Response<JsonObject?> {
        return socialReactionRepo.postReaction(communityId, requestBody)
    }

}
