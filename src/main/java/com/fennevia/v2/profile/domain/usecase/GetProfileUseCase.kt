/*
 * Use case contract for observing one user's details with load status.
 */
package com.fennevia.v2.profile.domain.usecase

import androidx.lifecycle.LiveData
import com.fennevia.rewards.model.UserDetails
import network.Resource

interface GetProfileUseCase {
    fun getProfileData(userId : String) : LiveData<Resource<UserDetails>>
}
