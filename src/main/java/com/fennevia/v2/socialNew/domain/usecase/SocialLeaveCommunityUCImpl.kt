package com.fennevia.v2.socialNew.domain.usecase

import com.google.gson.JsonObject
import com.fennevia.v2.socialNew.data.repository.SocialLeaveCommunityRepo
import retrofit2.Response

/**
 * Pure pass-through to the repository.
 */
class SocialLeaveCommunityUCImpl(private val socialLeaveCommunityRepo: SocialLeaveCommunityRepo) : SocialLeaveCommunityUseCase {
    override suspend fun leaveCommunity(communityCode: String): Response<JsonObject?> {
        return socialLeaveCommunityRepo.leaveCommunity(communityCode)
    }
}
