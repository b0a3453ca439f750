/*
 * Holds one page of a community's messages; total_count is a String, and Gson fills messageList
 * from the "messages" key.
 */
package com.fennevia.v2.socialNew.data.model

import com.google.gson.annotations.SerializedName

data class SocialMessagesResponse(
    var communityId: String,
    var page: Int,
    var total_count: String,

    @field:SerializedName("messages")
    val messageList: List<SocialMessagesChildEntity>?
) {
    companion object {
        const val TABLE_NAME = "SocialMessagesList"
    }
}
