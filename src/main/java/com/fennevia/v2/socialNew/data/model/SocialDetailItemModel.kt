/*
 * Holds one social item's names, descriptions, messages, image URLs, counts, rank and deeplink,
 * with optional member count, last message and categories; only showProgressbar is reassignable.
 */
package com.fennevia.v2.socialNew.data.model

/**
 * showProgressbar defaults to false and, as a constructor property, counts in equals, hashCode and
 * copy.
 */
data class SocialDetailItemModel(
    val id: String,
    val code: String,
    val local_name: String,
    val featured: Boolean,
    val active: Boolean,
    val en_name: String,
    val share_text: String,
    val long_description: String,
    val short_description: String,
    val nudge_message: String,
    val welcome_message: String,
    val rank: String,
    val deeplink: String,
    val profile_attachment_url: String,
    val cover_attachment_url: String,
    val members_count: String?,
    val fake_members_count: String,
    val last_message: LastMessage?,
    val categories: List<Category>?,
    val unread_count: Int,
    var showProgressbar: Boolean = false
)
