/*
 * Contract for observing one user's details as a Resource-wrapped LiveData, and for sending
 * profile field updates through a suspend call.
 */
package com.fennevia.v2.profile.data.repository

import androidx.lifecycle.LiveData
import com.fennevia.rewards.model.UserDetails
import retrofit2.Response
import network.Resource

interface GetProfileRepo {
    fun getProfile(userId : String) : LiveData<Resource<UserDetails>>
    suspend fun updateProfile(userId: String, requestBody: HashMap<String, Any>): Response<Unit>
}
