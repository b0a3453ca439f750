/*
 * Contract for creating, reading and updating a profile, where each call returns LiveData carrying
 * a Resource around the server response or the stored model.
 */
package com.fennevia.v2.monetisation.offerings.repository

import androidx.lifecycle.LiveData
import com.fennevia.v2.navagrah.data.model.NavagrahProfileModel
import com.fennevia.v2.navagrah.data.model.ProfileBody
import com.fennevia.v2.navagrah.data.model.ProfileResponse
import network.Resource

interface AstroProfileRepo {
    fun createProfile(profile: ProfileBody): LiveData<Resource<ProfileResponse>>
    fun getProfile(): LiveData<Resource<NavagrahProfileModel>>
    /**
     * Update takes the profile id alongside the same body used for create.
     */
    fun updateProfile(profileId: String, profile: ProfileBody): LiveData<Resource<ProfileResponse>>

}
