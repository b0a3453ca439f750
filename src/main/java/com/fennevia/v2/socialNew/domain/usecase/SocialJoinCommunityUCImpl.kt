package com.fennevia.v2.socialNew.domain.usecase

import com.google.gson.JsonObject
import com.fennevia.v2.socialNew.data.repository.SocialJoinCommunityRepo
import retrofit2.Response

/**
 * Pure pass-through to the repository.
 */
class SocialJoinCommunityUCImpl(private val socialJoinCommunityRepo: SocialJoinCommunityRepo) : SocialJoinCommunityUseCase {
    override suspend fun joinCommunity(communityCode: String): Response<JsonObject?> {
        return socialJoinCommunityRepo.joinCommunity(communityCode)
    }
}
