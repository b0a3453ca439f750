/*
 * Forwards profile reads, creations and updates straight to the profile repository, without
 * touching preferences or the data, and returns the repository's LiveData.
 */
package com.fennevia.v2.navagrah.domain.usecase

import androidx.lifecycle.LiveData

import com.fennevia.v2.navagrah.data.model.NavagrahProfileModel
import com.fennevia.v2.navagrah.data.model.ProfileBody
import com.fennevia.v2.navagrah.data.model.ProfileResponse
import com.fennevia.v2.navagrah.data.repository.NavagrahProfileRepo

import network.Resource

class NavagrahProfileUCImpl(
    private val navagrahProfileRepo: NavagrahProfileRepo
): NavagrahProfileUseCase {
    override fun getProfile(): LiveData<Resource<NavagrahProfileModel>> {
        // No profile id is passed here, unlike the other Navagrah reads.
        return navagrahProfileRepo.getProfile()
    }

    override fun createProfileAPI(profile: ProfileBody): LiveData<Resource<ProfileResponse>> {
        return navagrahProfileRepo.createProfile(profile)
    }

    override fun updateProfileAPI(
        url: String,
        profile: ProfileBody
    ): LiveData<Resource<ProfileResponse>> {
        // The caller supplies the url, and it passes through unchanged along with the body.
        return navagrahProfileRepo.updateProfile(url, profile)
    }
}
