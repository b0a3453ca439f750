/*
 * Contract offering two streams: the profile wrapped in Resource with its load status, and user
 * details as bare LiveData with no status.
 */
package com.fennevia.v2.profile.data.repository

import androidx.lifecycle.LiveData
import com.fennevia.rewards.model.UserDetails
import com.fennevia.v2.profile.data.model.ProfileDataModel
import network.Resource

interface ProfileLandingRepo {
    fun loadProfile() : LiveData<Resource<ProfileDataModel>>
    fun loadProfileStats() : LiveData<UserDetails>
}
