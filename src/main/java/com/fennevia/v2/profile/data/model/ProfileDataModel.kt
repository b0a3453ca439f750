/*
 * Holds the profile screen's status details, bio, header items and cards. Fields default to null,
 * false or -1, and is_visible is a String here.
 */
package com.fennevia.v2.profile.data.model

import com.fennevia.v2.menuNew.data.model.MenuLoggedInItem

data class ProfileDataModel(
    val primaryId: Int? = -1,
    val status_image: String? = null,
    val status_title: String? = null,
    val promoter: Boolean? = false,
    val status_image_url: String? = null,
    val user_bio: String? = null,
    val is_visible: String? = null,
    val profile_header: List<MenuLoggedInItem>? = null,
    val cards: List<CardModel>? = null
) {
    companion object {
        /**
         * This is the table name used for storing this model.
         */
        const val PROFILE_NEW_TABLE_NAME = "profile_new_model"
    }
}
