/*
 * Declares the contract for loading a user's profile as observable LiveData wrapped in Resource.
 */
package com.fennevia.v2.sociallogin.data.repository

import androidx.lifecycle.LiveData
import com.fennevia.rewards.model.UserDetails
import network.Resource

interface UserProfileRepo {

    fun getUserProfile(userId: String): LiveData<Resource<UserDetails?>>

}
