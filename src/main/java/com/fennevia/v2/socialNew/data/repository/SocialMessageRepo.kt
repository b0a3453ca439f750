/*
 * Reads a community's messages one page at a time as LiveData of a Resource; updateMessage writes
 * one child entity from a coroutine.
 */
package com.fennevia.v2.socialNew.data.repository

import androidx.lifecycle.LiveData
import com.fennevia.v2.socialNew.data.model.SocialMessagesChildEntity
import com.fennevia.v2.socialNew.data.model.SocialMessagesResponse
import network.Resource

interface SocialMessageRepo {
    fun getMessages(communityId: String, page: Int): LiveData<Resource<SocialMessagesResponse>>
    suspend fun updateMessage(socialMessagesChildEntity: SocialMessagesChildEntity)
}
