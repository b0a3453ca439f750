/*
 * Holds one user's profile, tokens and personal details, with the two token fields mapped from
 * snake_case JSON keys through Gson's SerializedName and a companion constant naming the profile
 * table. The leading fields are read-only, while the trailing detail fields are vars that can be
 * changed in place.
 */
package com.fennevia.rewards.model

import com.google.gson.annotations.SerializedName

/**
 * Only userId is a non-null String without a default, and every other field is nullable. Fields
 * without defaults, such as email, cards and transactions, must still be passed when this is built
 * in Kotlin.
 */
data class ProfileModel(
    val primaryId: Int? = -1,
    val userId: String,
    val email: String?,
    val isComplete: Boolean?,
    val isProfileComplete: Boolean?,
    val mobile:String?,
    val userAvatar: String?,
    val referralLink:String?,
    val encryptedUserId: String? = "",
    val coinSummary: CoinSummary?,
    val cards: List<Cards>?,
    val donationLocked: Boolean?,
    val offeringLocked: Boolean?,
    val walletVisibility: Boolean?,

    @SerializedName("refresh_token") val refreshToken: String?,
    @SerializedName("access_token") val accessToken: String?,

    val contactNumber: String? = "",
    var username: String? = "",
    var gender: String? = "",
    var latitude: String? = "",
    var longitude: String? = "",
    var timezone: String? = "",
    var place: String? = "",
    var imageUrl: String? = "",
    var date: String? = "",
    var month: String? = "",
    var year: String? = "",
    var hour: String? = "",
    var minute: String? = "",
    var userRashi: String? = "",
    var city: CityDetail? = null,
    var occupation: OccupationDetail? = null,
    var createdAt: String? = null,
    var daysSinceInstall:Int? = 0,
    var daysActive: Int? = 1,
    var astro_navagraha_subscription_display_status : Boolean? = false,
    var deviceId: String? = null,
    var masterUserId: String? = null,
    var isGuest: Boolean? = false,
    var transactions: Transaction?
) {
    companion object {
        /**
         * As a const val, this is a compile-time constant, so annotation arguments can use it as
         * well as ordinary code.
         */
        const val PROFILE_TABLE_NAME = "profile_model"
    }
}
