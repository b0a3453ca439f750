/*
 * Contract for reading the astro profile and for creating or updating it; each call returns
 * LiveData carrying a Resource, which observers read for the result.
 */
package com.fennevia.v2.monetisation.offerings.usecase

import androidx.lifecycle.LiveData

import com.fennevia.v2.navagrah.data.model.NavagrahProfileModel
import com.fennevia.v2.navagrah.data.model.ProfileBody
import com.fennevia.v2.navagrah.data.model.ProfileResponse

import network.Resource

interface AstroProfileUseCase {
    fun getProfile(): LiveData<Resource<NavagrahProfileModel>>
    fun createProfileAPI(profile: ProfileBody): LiveData<Resource<ProfileResponse>>
    fun updateProfileAPI( profileId: String, profile: ProfileBody): LiveData<Resource<ProfileResponse>>

}
