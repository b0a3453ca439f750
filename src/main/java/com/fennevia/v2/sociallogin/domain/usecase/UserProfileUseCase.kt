/*
 * Declares the use case that exposes a user's profile as observable LiveData of Resource.
 */
package com.fennevia.v2.sociallogin.domain.usecase

import androidx.lifecycle.LiveData
import com.fennevia.rewards.model.UserDetails
import network.Resource

interface UserProfileUseCase {

    fun getUserProfile(userId: String): LiveData<Resource<UserDetails?>>

}
