/*
 * Use case that forwards both streams to ProfileLandingRepo unchanged; loadProfileStats yields raw
 * user details with no Resource status, so callers must handle a null value themselves.
 */
package com.fennevia.v2.profile.domain.usecase

import androidx.lifecycle.LiveData
import com.fennevia.rewards.model.UserDetails
import com.fennevia.v2.profile.data.model.ProfileDataModel
import com.fennevia.v2.profile.data.repository.ProfileLandingRepo
import network.Resource

class ProfileLandingUCImpl(
    private val profileLandingRepo: ProfileLandingRepo
) : ProfileLandingUseCase {

    override fun loadProfile(): LiveData<Resource<ProfileDataModel>> {
        return profileLandingRepo.loadProfile()
    }

    override fun loadProfileStats(): LiveData<UserDetails> {
        return profileLandingRepo.loadProfileStats()
    }

}
