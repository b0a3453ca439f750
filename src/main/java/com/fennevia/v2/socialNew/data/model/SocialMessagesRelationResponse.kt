/*
 * Pairs an optional parent SocialMessagesResponse with a nullable message list, which Gson fills
 * from the "messages" key.
 */
package com.fennevia.v2.socialNew.data.model

import com.google.gson.annotations.SerializedName

data class SocialMessagesRelationResponse(
    val socialMessagesParentEntity: SocialMessagesResponse?,

    @field:SerializedName("messages")
    val messageList: List<SocialMessagesChildEntity>?
) {
    companion object {
        const val TABLE_NAME = "SocialMessagesRelationResponse"
    }
}
