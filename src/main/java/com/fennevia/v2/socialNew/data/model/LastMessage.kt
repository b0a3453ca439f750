/*
 * Latest message summary with Int timestamps and an attachment list that may be null.
 */
package com.fennevia.v2.socialNew.data.model

data class LastMessage(
    val code: String,
    val created_on: Int,
    val has_attachment: Boolean,
    val posted_on: Int,
    val text: String,
    val author_name: String?,
    val author_profile_picture:String?,
    val attachments:List<Attachments>?
)
