/*
 * Holds one social message with its author, text, attachments, links, tags, reactions, comment
 * data and scheduling fields; apart from id and the author fields, every property is nullable.
 */
package com.fennevia.v2.socialNew.data.model

data class SocialMessagesChildEntity(
    val attachments: List<Attachment>?,
    val author_name: String,
    val author_profile_picture: String,
    val code: String?,
    val  id: String,
    var comment_count: Int?,
    val community_code: String?,
    val created_by: String?,
    val created_on:String?,
    val deeplink: String?,
    val has_attachment: Boolean?,
    val last_comment: Comment?,
    val links: List<String>?,
    val posted_on: String?,
    val reactions: Reactions?,
    val reaction_count: ReactionCount?,
    val schedule_status: String?,
    val scheduled_for: String?,
    val tags: List<String>?,
    val text: String?,
    val type: String?,
    val  message_share_text: String?
)
