/*
 * Carries a success flag, a message and two nullable profile fields, userData and userdata, both
 * null unless supplied.
 */
package com.fennevia.rewards.model

data class ProfileResponse(
    val success: Boolean, val message: String, val userData : ProfileModel? = null, val userdata: ProfileModel? = null)
