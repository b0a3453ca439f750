/*
 * Hands the profile and profile-stats LiveData of ProfileLandingUseCase to the UI. Each call goes
 * straight to the use case, which decides whether a fresh load happens.
 */
package com.fennevia.v2.profile.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.fennevia.rewards.model.UserDetails
import com.fennevia.v2.profile.data.model.ProfileDataModel
import com.fennevia.v2.profile.domain.usecase.ProfileLandingUseCase
import network.Resource

class ProfileNewViewModel (
    private val profileLandingUseCase: ProfileLandingUseCase
) : ViewModel() {

    fun loadProfile(): LiveData<Resource<ProfileDataModel>> =
        profileLandingUseCase.loadProfile()

    fun loadProfileStats(): LiveData<UserDetails> =
        profileLandingUseCase.loadProfileStats()
}
