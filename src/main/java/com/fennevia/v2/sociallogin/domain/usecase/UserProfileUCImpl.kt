/*
 * Implements the user profile use case by returning the repository's LiveData stream for the given
 * user id.
 */
package com.fennevia.v2.sociallogin.domain.usecase

import com.fennevia.v2.sociallogin.data.repository.UserProfileRepo

class UserProfileUCImpl(val userProfileRepo: UserProfileRepo) : UserProfileUseCase {

    override fun getUserProfile(userId: String) = userProfileRepo.getUserProfile(userId)

}
