/*
 * Use case contract for a suspend profile update returning the Retrofit response.
 */
package com.fennevia.v2.profile.domain.usecase

import retrofit2.Response

interface UpdateProfileUseCase {
    suspend fun updateProfileData(userId: String, requestBody: HashMap<String, Any>): Response<Unit>
}
