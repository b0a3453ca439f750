/*
 * Carries a success flag, a message and an optional profile summary; isNewUser is nullable but has
 * no default.
 */
package com.fennevia.rewards.model

data class SummaryResponse(
    val success: Boolean, val message: String, val isNewUser : Boolean?,
    val userSummary: ProfileModel? = null)
