package com.fennevia.v2.profile.domain.usecase

import result.ApiResult

/**
 * Suspends until the server answers the profile update.
 */
interface UpdateProfileUseCase {
    suspend fun updateProfileData(userId: String, requestBody: HashMap<String, Any>): ApiResult<Unit>
}
