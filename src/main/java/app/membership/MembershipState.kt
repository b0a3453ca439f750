/*
 * Serializable snapshot of a member's entitlement, subscription dates, amount and paywall data,
 * with snake_case JSON keys mapped to Kotlin properties.
 */
package app.membership

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Every field has a default, so an empty JSON object decodes to an unentitled state with status
 * "none" and no cancellation allowed; paywall feature values stay raw JsonElements of any JSON
 * type.
 */
@Serializable
@SerialName("com.fennevia.common.membership.MembershipState")
data class MembershipState(
    val entitled: Boolean = false,
    val status: String = "none",
    @SerialName("is_trial") val isTrial: Boolean = false,
    @SerialName("start_at") val startAt: Long? = null,
    @SerialName("valid_till") val validTill: Long? = null,
    @SerialName("next_charge_at") val nextChargeAt: Long? = null,
    val amount: MembershipAmount? = null,
    @SerialName("member_id") val memberId: String? = null,
    @SerialName("subscription_id") val subscriptionId: String? = null,
    @SerialName("can_cancel") val canCancel: Boolean = false,
    @SerialName("paywall_features") val paywallFeatures: Map<String, JsonElement> = emptyMap(),
    @SerialName("paywall_campaigns") val paywallCampaigns: List<String> = emptyList(),
    @SerialName("membership_rank") val membershipRank: Int? = null,
)
