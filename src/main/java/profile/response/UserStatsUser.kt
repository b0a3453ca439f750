/*
 * Describes one user record as twenty-three nullable properties, each under its own SerialName key
 * and defaulting to null, so any subset of keys, including none, can be decoded. Nested values go
 * through the serializers of UserAvatar and OccupationDetails. transactions is kept as an
 * undecoded JsonObject, so its inner keys need no matching type. Lists of this type form the stats
 * element of MenuLoggedInHeader.
 */
package profile.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Because every property defaults to null, an instance built with no arguments equals one decoded
 * from an empty object. Data-class equality compares all properties, the raw transactions object
 * included.
 */
@Serializable
data class UserStatsUser(
    @SerialName(value = "id")
    public val id: Long? = null,
    @SerialName(value = "code")
    public val code: String? = null,
    @SerialName(value = "device_id")
    public val deviceId: String? = null,
    @SerialName(value = "device_platform")
    public val devicePlatform: String? = null,
    @SerialName(value = "email")
    public val email: String? = null,
    @SerialName(value = "contact_number")
    public val contactNumber: String? = null,
    @SerialName(value = "avatar")
    public val avatar: UserAvatar? = null,
    @SerialName(value = "name")
    public val name: String? = null,
    @SerialName(value = "referral_link")
    public val referralLink: String? = null,
    @SerialName(value = "guest")
    public val guest: Boolean? = null,
    @SerialName(value = "location_id")
    public val locationId: String? = null,
    @SerialName(value = "total_coins")
    public val totalCoins: Long? = null,
    @SerialName(value = "bhakti_chakra")
    public val bhaktiChakra: Long? = null,
    @SerialName(value = "promoter_level")
    public val promoterLevel: Long? = null,
    @SerialName(value = "days_active")
    public val daysActive: Long? = null,
    @SerialName(value = "dob")
    public val dob: Long? = null,
    @SerialName(value = "gender")
    public val gender: Int? = null,
    @SerialName(value = "occupation_details")
    public val occupationDetails: OccupationDetails? = null,
    @SerialName(value = "profile_complete")
    public val profileComplete: Boolean? = null,
    @SerialName(value = "astro_navagraha_subscription_display_status")
    public val astroNavagrahaSubscriptionDisplayStatus: Boolean? = null,
    @SerialName(value = "days_since_install")
    public val daysSinceInstall: Long? = null,
    @SerialName(value = "created_at")
    public val createdAt: Long? = null,
    @SerialName(value = "transactions")
    public val transactions: JsonObject? = null,
) {
  internal companion object
}
