/*
 * Declares the profile operations: a read, plus create and update calls that send a ProfileBody
 * and report a ProfileResponse.
 */
package com.fennevia.v2.navagrah.domain.usecase

import androidx.lifecycle.LiveData

import com.fennevia.v2.navagrah.data.model.NavagrahProfileModel
import com.fennevia.v2.navagrah.data.model.ProfileBody
import com.fennevia.v2.navagrah.data.model.ProfileResponse

import network.Resource

interface NavagrahProfileUseCase {
    fun getProfile(): LiveData<Resource<NavagrahProfileModel>>
    fun createProfileAPI(profile: ProfileBody): LiveData<Resource<ProfileResponse>>
    /**
     * Update also takes a url, which create does not.
     */
    fun updateProfileAPI(url: String, profile: ProfileBody): LiveData<Resource<ProfileResponse>>
}
