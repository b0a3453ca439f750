/*
 * Exposes joining and leaving a community to the UI. Each call runs its use case in viewModelScope
 * and posts the raw Retrofit response to its own LiveData, so join and leave outcomes are observed
 * separately.
 */
package com.fennevia.v2.socialNew.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.fennevia.v2.socialNew.domain.usecase.SocialJoinCommunityUseCase
import com.fennevia.v2.socialNew.domain.usecase.SocialLeaveCommunityUseCase
import retrofit2.Response
import kotlinx.coroutines.launch

class SocialJoinLeaveCommunityViewModel(private val socialLeaveCommunityUseCase: SocialLeaveCommunityUseCase, private val socialJoinCommunityUseCase: SocialJoinCommunityUseCase) : ViewModel() {

    /**
     * Holds the latest join response. Observers must check the Response for success and handle a
     * possibly null JsonObject body.
     */
    val liv = MutableLiveData<Response<JsonObject?>>()

    fun joinCommunity(communityCode: String) = viewModelScope.launch { liv.postValue(socialJoinCommunityUseCase.joinCommunity(communityCode)) }

    val livLeave = MutableLiveData<Response<JsonObject?>>()

    /**
     * postValue hands the value to the main thread, so if two leave calls finish before it runs,
     * observers see only the later response.
     */
    fun leaveCommunity(communityCode: String) = viewModelScope.launch { livLeave.postValue(socialLeaveCommunityUseCase.leaveCommunity(communityCode)) }

}
