package com.fennevia.v2.profile.domain.usecase

import com.fennevia.v2.profile.data.repository.GetProfileRepo
import retrofit2.Response as ApiResult

/**
 * Forwards profile updates to the repository without changes.
 */
class UpdateProfileUCImpl(
    private val getProfileRepo: GetProfileRepo
):UpdateProfileUseCase {
    override suspend fun updateProfileData(
        userId: String,
        requestBody: HashMap<String, Any>
    ): ApiResult<Unit> {
        return getProfileRepo.updateProfile(userId,requestBody)
    }

}
