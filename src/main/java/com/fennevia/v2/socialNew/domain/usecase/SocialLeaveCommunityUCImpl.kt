package com.fennevia.v2.socialNew.domain.usecase

import com.google.gson.JsonObject as l_2
import com.fennevia.v2.socialNew.data.repository.SocialLeaveCommunityRepo
import retrofit2.Response as ApiResult

/**
 * Pure pass-through to the repository.
 */
class SocialLeaveCommunityUCImpl(private val socialLeaveCommunityRepo: SocialLeaveCommunityRepo) : SocialLeaveCommunityUseCase {
    override suspend fun leaveCommunity(communityCode: String): ApiResult<l_2?> {
        return socialLeaveCommunityRepo.leaveCommunity(communityCode)
    }
}
