/*
 * Loads and updates the user's profile through the repository and posts each outcome to LiveData
 * for the UI to observe. getUserDetails chains a profile call with an optional locality lookup and
 * posts a Resource; updateUserDetails splits a full name and posts only a success flag. Each call
 * launches its own coroutine in viewModelScope, so overlapping calls may post in any order.
 */
package com.fennevia.v2.leaderboard.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fennevia.rewards.model.UserDetails
import com.fennevia.v2.leaderboard.repository.LeaderBoardRepository
import network.Resource
import network.ResourceStatus
import kotlinx.coroutines.launch

class LeaderBoardViewModel(private val leaderBoardRepository: LeaderBoardRepository) : ViewModel() {

    private val _userDetails = MutableLiveData<Resource<UserDetails>>()
    val userDetails: LiveData<Resource<UserDetails>>
        get() = _userDetails

    private val _isUpdateApiSuccess = MutableLiveData<Boolean>()
    val isUpdatedApiSuccess: LiveData<Boolean>
        get() = _isUpdateApiSuccess

    fun updateUserDetails(userId: String, name: String?, locationId: String?) = viewModelScope.launch {
        try{
            // For "Jane Ann Doe" firstName is "Jane" and lastName becomes "Ann Doe"; a single word
            // leaves lastName "", and a null name gives "" for both.
            val firstName  = name?.split(" ")?.getOrNull(0) ?: ""
            // Everything after the first word becomes the last name
            val lastName = if(name?.split(" ")?.size ?: 0 > 1) "${name?.replaceFirst(firstName, "")}".trim() else ""

            val requestBody = hashMapOf<String, Any?>(
                "first_name" to firstName,
                "last_name" to lastName,
                "location_id" to locationId
            )
            val apiResult = leaderBoardRepository.updateProfile(userId, requestBody)
            // Only the HTTP status decides the posted value; the response body is never read.
            apiResult.isSuccessful().let {
                _isUpdateApiSuccess.postValue(it)
            }
        } catch (throwable: Throwable) {
            // A thrown failure posts the same false as an unsuccessful response.
            _isUpdateApiSuccess.postValue(false)
        }
    }


    fun getUserDetails(userId: String) = viewModelScope.launch {
        try {
            val apiResult = leaderBoardRepository.getProfile(userId)
            val apiResultModel  = apiResult.body()
            if (apiResult.isSuccessful() && apiResultModel != null) {
                // The locality lookup runs only when the profile has a user with a location_id.
                if(apiResultModel.data != null && apiResultModel.data.user != null && apiResultModel.data.user?.location_id != null){
                    val localityApiResult = leaderBoardRepository.getLocalityById(apiResultModel.data.user!!.location_id!!)
                    // A failed lookup leaves locality as the profile returned it, without failing
                    // the load.
                    if(localityApiResult.isSuccessful() && localityApiResult.body() != null){
                        apiResultModel.data.user!!.locality = localityApiResult.body()?.data?.locality
                    }
                }
                _userDetails.postValue(Resource(ResourceStatus.SUCCESS, apiResultModel.data, ""))
            } else {
                // A 2xx response with no body also ends here, giving "Empty response".
                _userDetails.postValue(Resource(ResourceStatus.ERROR, null, apiResult.errorBody()?.string() ?: "Empty response"))
            }
        } catch (throwable: Throwable) {
            // A throw from the locality call also lands here, so the fetched profile is discarded.
            _userDetails.postValue(Resource(ResourceStatus.ERROR, null, throwable.message))
        }
    }
}
