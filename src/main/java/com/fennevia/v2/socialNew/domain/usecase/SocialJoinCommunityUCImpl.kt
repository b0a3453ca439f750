package com.fennevia.v2.socialNew.domain.usecase

import com.google.gson.JsonObject as l_2
import com.fennevia.v2.socialNew.data.repository.SocialJoinCommunityRepo
import retrofit2.Response as ApiResult

/**
 * Pure pass-through to the repository.
 */
class SocialJoinCommunityUCImpl(private val socialJoinCommunityRepo: SocialJoinCommunityRepo) : SocialJoinCommunityUseCase {
    override suspend fun joinCommunity(communityCode: String): ApiResult<l_2?> {
        return socialJoinCommunityRepo.joinCommunity(communityCode)
    }
}
