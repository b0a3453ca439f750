package com.fennevia.v2.socialNew.domain.usecase

import androidx.lifecycle.LiveData
import com.fennevia.v2.socialNew.data.model.SocialMessagesChildEntity
import com.fennevia.v2.socialNew.data.model.SocialMessagesResponse
import network.Resource

/**
 * Contract for a community's message pages and for updating one stored message
 * (SocialMessageRepo's getMessages and updateMessage).
 */
interface SocialMessagesUseCase {
    fun getMessages(communityId: String, page: Int): LiveData<Resource<SocialMessagesResponse>>
    suspend fun updateMessage(socialMessagesChildEntity: SocialMessagesChildEntity)
}
