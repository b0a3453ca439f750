/*
 * Backs a community's message screen. Paged messages are read as Resource LiveData from the
 * messages use case, while updates, reactions, joins and last-visited marks each run as coroutines
 * in viewModelScope. The three network actions each post their Retrofit response to a separate
 * LiveData (liv, livJoin, livVisited), so the screen can observe each outcome on its own. The
 * update call posts nothing and only returns its Job.
 */
package com.fennevia.v2.socialNew.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.fennevia.v2.socialNew.data.model.SocialMessagesChildEntity
import com.fennevia.v2.socialNew.data.model.SocialMessagesResponse
import com.fennevia.v2.socialNew.data.model.SocialReactionModel
import com.fennevia.v2.socialNew.domain.usecase.SocialJoinCommunityUseCase
import com.fennevia.v2.socialNew.domain.usecase.SocialLastVisitedUseCase
import com.fennevia.v2.socialNew.domain.usecase.SocialMessagesUseCase
import com.fennevia.v2.socialNew.domain.usecase.SocialReactionUseCase
import retrofit2.Response
import network.Resource
import kotlinx.coroutines.launch

class SocialMessageViewModel(
    private val socialMessagesUseCase: SocialMessagesUseCase,
    private val socialReactionUseCase: SocialReactionUseCase,
    private val socialJoinCommunityUseCase: SocialJoinCommunityUseCase,
    private val socialLastVisitedUseCase: SocialLastVisitedUseCase
) : ViewModel() {

    /**
     * page goes to the use case unchanged, so any paging rules are applied there.
     */
    fun getMessages(communityCode: String, page: Int): LiveData<Resource<SocialMessagesResponse>> =
        socialMessagesUseCase.getMessages(communityCode, page)

    /**
     * No LiveData reports this result, so callers can only follow it through the returned Job.
     */
    fun updateMessage(socialMessagesChildEntity: SocialMessagesChildEntity) =
        viewModelScope.launch { socialMessagesUseCase.updateMessage(socialMessagesChildEntity) }

    /**
     * In this class liv carries reaction responses, whereas in the other view models liv holds
     * join results.
     */
    val liv = MutableLiveData<Response<JsonObject?>>()

    fun postReaction(communityId: String, requestBody: SocialReactionModel) = viewModelScope.launch {
        liv.postValue(socialReactionUseCase.postReaction(communityId, requestBody))
    }

    val livJoin = MutableLiveData<Response<JsonObject?>>()
    fun joinCommunity(communityId: String) = viewModelScope.launch {
        livJoin.postValue(socialJoinCommunityUseCase.joinCommunity(communityId))
    }

    val livVisited = MutableLiveData<Response<JsonObject?>>()
    fun lastVisited(communityId: String) = viewModelScope.launch {
        livVisited.postValue(socialLastVisitedUseCase.lastVisited(communityId))
    }
}
