/*
 * Use case contract for the profile stream with status and the user details stream without it.
 */
package com.fennevia.v2.profile.domain.usecase

import androidx.lifecycle.LiveData
import com.fennevia.rewards.model.UserDetails
import com.fennevia.v2.profile.data.model.ProfileDataModel
import network.Resource

interface ProfileLandingUseCase {
    fun loadProfile() : LiveData<Resource<ProfileDataModel>>
    fun loadProfileStats() : LiveData<UserDetails>
}
