/*
 * Declares the comment operations the UI layer calls. Posting and deleting are suspend functions
 * returning Retrofit Responses, while fetching returns observable LiveData wrapping a Resource.
 */
package com.fennevia.v2.socialNew.domain.usecase

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.fennevia.v2.socialNew.data.model.PostCommentRequestBody
import com.fennevia.v2.socialNew.data.model.PostCommentResponse
import com.fennevia.v2.socialNew.data.model.SocialCommentRelationResponse
import retrofit2.Response
import network.Resource

interface SocialPostCommentUseCase {
    suspend fun postComment(communityID: String, messageID: String,commentData: PostCommentRequestBody): Response<PostCommentResponse> //To post comment on posts
    fun getMessageComment(communityID: String, messageID: String, hideDialogBox: Boolean): LiveData<Resource<SocialCommentRelationResponse>> //To get the comments of a message in a community

    /**
     * Needs only the comment's own ID, unlike posting and fetching, which also take community and
     * message IDs.
     */
    suspend fun deleteComment(postCommentID: String): Response<JsonObject?>

}
