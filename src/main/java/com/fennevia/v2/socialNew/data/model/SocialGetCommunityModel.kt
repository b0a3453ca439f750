/*
 * Holds one community's profile and the user's standing in it; since it is Serializable, any
 * non-null Category in categories must be serializable too.
 */
package com.fennevia.v2.socialNew.data.model

import java.io.Serializable

/**
 * Only id, active, subscribed, code and unread_count are non-null, so every instance needs them
 * while all other fields may be absent.
 */
data class SocialGetCommunityModel(
    val id: String,
    val active: Boolean,
    val subscribed: Boolean,
    val categories: List<Category>?,
    val code: String,
    val cover_attachment_url: String?,
    val created_by: String?,
    val deeplink: String?,
    val en_name: String?,
    val fake_members_count: Int?,
    val members_count: Int?,
    val featured: Boolean?,
    val local_name: String?,
    val long_description: String?,
    val nudge_message: String?,
    val profile_attachment_url: String?,
    val rank: Int?,
    val share_text: String?,
    val short_description: String?,
    val welcome_message: String?,
    val community_share_text: String?,
    val unread_count: Int
) :Serializable{
    companion object{
        /**
         * A compile-time constant reachable without an instance.
         */
        const val TABLE_NAME="SocialCommunityProfile"
    }
}
