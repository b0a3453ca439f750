/*
 * Use case that forwards a user id and field map to GetProfileRepo.updateProfile and returns the
 * raw Retrofit response.
 */
package com.fennevia.v2.profile.domain.usecase

import com.fennevia.v2.profile.data.repository.GetProfileRepo
import retrofit2.Response

class UpdateProfileUCImpl(
    private val getProfileRepo: GetProfileRepo
):UpdateProfileUseCase {
    override suspend fun updateProfileData(
        userId: String,
        requestBody: HashMap<String, Any>
    ): Response<Unit> {
        return getProfileRepo.updateProfile(userId,requestBody)
    }

}
