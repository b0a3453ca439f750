/*
 * View model for a comment page that sends a post's writes through use cases and hands results to
 * the screen through LiveData. Posting, reacting, joining, deleting and message updates each
 * launch an independent coroutine in viewModelScope, which is cancelled when the view model is
 * cleared. Each result is posted to its own field, with no other shared state and no required call
 * order. Loading the message detail and the comment list instead returns the use case's LiveData
 * directly. A thrown error is only logged, except in postComment.
 */
package com.fennevia.v2.socialNew.ui.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.fennevia.v2.socialNew.data.model.PostCommentRequestBody
import com.fennevia.v2.socialNew.data.model.PostCommentResponse
import com.fennevia.v2.socialNew.data.model.SocialCommentListResponse
import com.fennevia.v2.socialNew.data.model.SocialCommentRelationResponse
import com.fennevia.v2.socialNew.data.model.SocialMessagesChildEntity
import com.fennevia.v2.socialNew.data.model.SocialReactionModel
import com.fennevia.v2.socialNew.domain.usecase.SocialCommentUseCase
import com.fennevia.v2.socialNew.domain.usecase.SocialJoinCommunityUseCase
import com.fennevia.v2.socialNew.domain.usecase.SocialMessagesUseCase
import com.fennevia.v2.socialNew.domain.usecase.SocialPostCommentUseCase
import com.fennevia.v2.socialNew.domain.usecase.SocialReactionUseCase
import com.fennevia.v2.uicomponents.SingleLiveEvent
import retrofit2.Response
import network.Resource
import logging.AppLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class SocialCommentPageViewModel(
    val socialCommentUseCase: SocialCommentUseCase,
    val socialPostCommentUseCase: SocialPostCommentUseCase,
    val socialReactionUseCase: SocialReactionUseCase,
    val socialJoinCommunityUseCase: SocialJoinCommunityUseCase,
    val messagesUseCase: SocialMessagesUseCase
) : ViewModel() {
    /**
     * Set only by postComment, with the response or with null after a thrown error.
     */
    val liv: SingleLiveEvent<Response<PostCommentResponse>> = SingleLiveEvent()
    /**
     * Fed by deleteComment; postValue lets the coroutine set it off the main thread, and only the
     * last of several quick posts may be seen.
     */
    val deleteCommentLiv: MutableLiveData<Response<JsonObject?>> = MutableLiveData()
    /**
     * Fed by postReaction; keeps its previous value when the call throws.
     */
    val reactionLiv: MutableLiveData<Response<JsonObject?>> = MutableLiveData()
    val livJoin: MutableLiveData<Response<JsonObject?>> = MutableLiveData()

    fun postComment(
        communityCode: String,
        messageID: String,
        item: PostCommentRequestBody
    ) = viewModelScope.launch(context = CoroutineExceptionHandler { _, throwable ->
        AppLogger.log("Exception in posting comments $throwable")
        // A failed post is handed on as null, which the screen takes as not successful.
        liv.postValue(null)
    }) {
        // The Response is posted as returned, so the screen must check its status itself.
        val res: Response<PostCommentResponse> =
            socialPostCommentUseCase.postComment(communityCode, messageID, item)
        liv.postValue(res)
    }

    /**
     * On a thrown error nothing is posted, so observers of reactionLiv get no update for that
     * attempt.
     */
    fun postReaction(
        communityId: String,
        requestBody: SocialReactionModel
    ) = viewModelScope.launch(context = CoroutineExceptionHandler { _, throwable ->
        AppLogger.log("Exception in posting reactions $throwable")
    }) {
        val res: Response<JsonObject?> =
            socialReactionUseCase.postReaction(communityId, requestBody)
        reactionLiv.postValue(res)
    }

    /**
     * Returns the use case's LiveData as is; a new call may give a new LiveData that must be
     * observed afresh.
     */
    fun getMessageDetail(
        communityCode: String,
        messageID: String,
        deeplink: Boolean
    ): LiveData<Resource<SocialCommentRelationResponse>> {
        return socialPostCommentUseCase.getMessageComment(communityCode, messageID, deeplink)
    }

    /**
     * The page number is passed through unchanged; this view model does no paging itself.
     */
    fun getCommentList(
        communityCode: String,
        messageID: String,
        page: Int
    ): LiveData<Resource<SocialCommentListResponse>> {
        return socialCommentUseCase.getCommentList(communityCode, messageID, page)
    }

    /**
     * A failure leaves livJoin unchanged and is only logged.
     */
    fun joinCommunity(
        communityId: String
    ) = viewModelScope.launch(context = CoroutineExceptionHandler { _, throwable ->
        AppLogger.log("Exception in join community $throwable")
    }) {
        val res: Response<JsonObject?> =
            socialJoinCommunityUseCase.joinCommunity(communityId)
        livJoin.postValue(res)
    }

    fun deleteComment(
        commentId: String
    ) = viewModelScope.launch(context = CoroutineExceptionHandler { _, throwable ->
        AppLogger.log("Exception in deleting comments $throwable")
    }) {
        val res: Response<JsonObject?> = socialPostCommentUseCase.deleteComment(commentId)
        deleteCommentLiv.postValue(res)
    }

    /**
     * Posts no result anywhere, so callers cannot observe whether the update succeeded.
     */
    fun updateMessage(socialMessagesChildEntity: SocialMessagesChildEntity) =
        viewModelScope.launch(context = CoroutineExceptionHandler { _, throwable ->
            AppLogger.log("Exception in update message $throwable")
        }) {
            messagesUseCase.updateMessage(socialMessagesChildEntity)
        }
}
