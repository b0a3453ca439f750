/*
 * Implements the comment use case by passing every call straight to SocialCommentPageRepo with no
 * added logic. Posting and deleting are suspend calls that hand back the Retrofit Response.
 * Fetching is not suspending and returns the repo's LiveData of Resource for the caller to
 * observe.
 */
package com.fennevia.v2.socialNew.domain.usecase

import androidx.lifecycle.LiveData
import com.google.gson.JsonObject
import com.fennevia.v2.socialNew.data.model.PostCommentRequestBody
import com.fennevia.v2.socialNew.data.model.PostCommentResponse
import com.fennevia.v2.socialNew.data.model.SocialCommentRelationResponse
import com.fennevia.v2.socialNew.data.repository.SocialCommentPageRepo
import retrofit2.Response
import network.Resource

class SocialPostCommentUCImpl(val commentPageRepo: SocialCommentPageRepo) :
    SocialPostCommentUseCase {
    override suspend fun postComment(
        communityID: String,
        messageID: String,
        commentData: PostCommentRequestBody
    ): Response<PostCommentResponse> {
        // Whatever Response the repo produces, success or failure, is returned as is.
        return commentPageRepo.postComment(communityID, messageID, commentData)
    }

    override fun getMessageComment(
        communityID: String,
        messageID: String,
        hideDialogBox: Boolean
    ): LiveData<Resource<SocialCommentRelationResponse>> {
        // hideDialogBox is only forwarded; this class reads nothing from it and does not observe
        // or transform the returned LiveData.
        return commentPageRepo.getMessageComment(communityID, messageID, hideDialogBox)
    }

    /**
     * The result is a raw Gson JsonObject rather than a typed model.
     */
    override suspend fun deleteComment(postCommentID: String): Response<JsonObject?> {
        return commentPageRepo.deleteComment(postCommentID)
    }
}
