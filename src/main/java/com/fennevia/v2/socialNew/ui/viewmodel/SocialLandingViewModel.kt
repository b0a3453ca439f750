/*
 * Feeds the social landing screen. Categories and community details come straight from the landing
 * use case as LiveData of Resource, while joining runs in viewModelScope and posts its Retrofit
 * response to liv.
 */
package com.fennevia.v2.socialNew.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.fennevia.v2.socialNew.data.model.SocialCategoriesResponse
import com.fennevia.v2.socialNew.data.model.SocialDetailResponse
import com.fennevia.v2.socialNew.domain.usecase.SocialJoinCommunityUseCase
import com.fennevia.v2.socialNew.domain.usecase.SocialLandingUseCase
import retrofit2.Response
import network.Resource
import kotlinx.coroutines.launch

class SocialLandingViewModel(private val socialLandingUseCase: SocialLandingUseCase, private val socialJoinCommunityUseCase: SocialJoinCommunityUseCase) : ViewModel() {

    /**
     * Nothing is cached here; each call returns the LiveData the use case hands back.
     */
    fun getCategories(): LiveData<Resource<SocialCategoriesResponse>> = socialLandingUseCase.getCategories()
    /**
     * Both flags are passed through unchanged to the use case.
     */
    fun getCommunitiesDetail(firstSession: Boolean,userSubscription: Boolean): LiveData<Resource<SocialDetailResponse>> =
        socialLandingUseCase.getCommunities(firstSession, userSubscription)

    val liv = MutableLiveData<Response<JsonObject?>>()

    /**
     * The returned Job lets a caller cancel or await the join. The coroutine is also cancelled
     * when the ViewModel is cleared.
     */
    fun joinCommunity(communityCode: String) = viewModelScope.launch { liv.postValue(socialJoinCommunityUseCase.joinCommunity(communityCode)) }
}
