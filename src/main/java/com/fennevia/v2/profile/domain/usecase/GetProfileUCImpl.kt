/*
 * Use case that forwards a user id to GetProfileRepo.getProfile and returns its stream unchanged.
 */
package com.fennevia.v2.profile.domain.usecase

import androidx.lifecycle.LiveData
import com.fennevia.rewards.model.UserDetails
import com.fennevia.v2.profile.data.repository.GetProfileRepo
import network.Resource

class GetProfileUCImpl(
    val getProfileRepo: GetProfileRepo
) : GetProfileUseCase {
    override fun getProfileData(userId: String): LiveData<Resource<UserDetails>> {
        return getProfileRepo.getProfile(userId)
    }
}
