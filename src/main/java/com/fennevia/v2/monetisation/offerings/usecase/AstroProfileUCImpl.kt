/*
 * Use case that passes profile reads, creation and updates straight to AstroProfileRepo and hands
 * back the repository's LiveData of Resource unchanged, with no caching, validation or threading
 * of its own.
 */
package com.fennevia.v2.monetisation.offerings.usecase

import androidx.lifecycle.LiveData

import com.fennevia.v2.monetisation.offerings.repository.AstroProfileRepo
import com.fennevia.v2.navagrah.data.model.NavagrahProfileModel
import com.fennevia.v2.navagrah.data.model.ProfileBody
import com.fennevia.v2.navagrah.data.model.ProfileResponse

import network.Resource

class AstroProfileUCImpl(
    private val astroProfileRepo: AstroProfileRepo,
):AstroProfileUseCase {
    override fun getProfile(): LiveData<Resource<NavagrahProfileModel>> {
        return astroProfileRepo.getProfile()
    }

    override fun createProfileAPI(profile: ProfileBody): LiveData<Resource<ProfileResponse>> {
        return  astroProfileRepo.createProfile(profile)
    }

    /**
     * profileId is forwarded exactly as given, with no check for blank values.
     */
    override fun updateProfileAPI(
        profileId: String,
        profile: ProfileBody
    ): LiveData<Resource<ProfileResponse>> {
        return astroProfileRepo.updateProfile(profileId, profile)
    }

}
