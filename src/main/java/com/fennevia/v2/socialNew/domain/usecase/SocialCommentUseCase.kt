package com.fennevia.v2.socialNew.domain.usecase

import androidx.lifecycle.LiveData
import com.fennevia.v2.socialNew.data.model.SocialCommentListResponse
import network.Resource

/**
 * Contract for one page of a message's comments (SocialCommentPageRepo's getCommentList).
 */
interface SocialCommentUseCase {
    fun getCommentList(communityID: String, messageID: String, page: Int): LiveData<Resource<SocialCommentListResponse>>
}
