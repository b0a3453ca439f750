/*
 * Declares profile operations: one read of the NavagrahProfileModel that takes no id, and create
 * and update calls that send a ProfileBody and answer with a ProfileResponse, each delivered as
 * LiveData of Resource.
 */
package com.fennevia.v2.navagrah.data.repository

import androidx.lifecycle.LiveData
import com.fennevia.v2.navagrah.data.model.NavagrahProfileModel
import com.fennevia.v2.navagrah.data.model.ProfileBody
import com.fennevia.v2.navagrah.data.model.ProfileResponse
import network.Resource

interface NavagrahProfileRepo {

    fun getProfile(): LiveData<Resource<NavagrahProfileModel>>
    fun createProfile(profile:ProfileBody): LiveData<Resource<ProfileResponse>>
    fun updateProfile(url: String,profile:ProfileBody): LiveData<Resource<ProfileResponse>>
}
