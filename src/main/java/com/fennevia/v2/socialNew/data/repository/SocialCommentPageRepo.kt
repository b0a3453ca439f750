package com.fennevia.v2.socialNew.data.repository

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.fennevia.v2.socialNew.data.model.PostCommentRequestBody
import com.fennevia.v2.socialNew.data.model.PostCommentResponse
import com.fennevia.v2.socialNew.data.model.SocialCommentListResponse
import com.fennevia.v2.socialNew.data.model.SocialCommentRelationResponse
import retrofit2.Response
import network.Resource

/**
 * List and single-message reads return LiveData; the write calls are suspend functions returning
 * Response.
 */
interface SocialCommentPageRepo {
    fun getCommentList(communityID: String, messageID: String, page: Int): LiveData<Resource<SocialCommentListResponse>>
    /**
     * The deeplink flag is passed through so the message can be fetched when opened from a deep
     * link.
     */
    fun getMessageComment(communityId: String, messageID: String, deeplink: Boolean): LiveData<Resource<SocialCommentRelationResponse>>
    suspend fun postComment(communityId: String, messageID: String, item: PostCommentRequestBody): Response<PostCommentResponse>
    /**
     * The response body is held as a nullable JsonObject, so a delete may succeed with no content.
     */
    suspend fun deleteComment(commentId: String): Response<JsonObject?>
}
