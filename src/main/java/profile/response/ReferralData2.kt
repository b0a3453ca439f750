/*
 * Top-level referral response model that maps snake_case serial names onto nine properties. Every
 * property has a default, so any key may be absent. Nested sections fall back to null, but
 * userProperties falls back to an empty list, so callers can iterate it without a null check.
 */
package profile.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class ReferralData(
	@SerialName("header_text") public val headerText: String? = null,
	public val tutorial: ReferralTutorial? = null,
	@SerialName("invite_card") public val inviteCard: ReferralInviteCard? = null,
	@SerialName("allow_contacts_permission_bottom_sheet") public val allowContactsPermissionSheet: ReferralContactsPermissionSheet? = null,
	@SerialName("user_properties") public val userProperties: List<ReferralUserProperty> = emptyList(),
	@SerialName("referral_bonus") public val referralBonus: ReferralBonus? = null,
	@SerialName("copied_to_clipboard_toast") public val copiedToClipboardToast: ReferralClipboardToast? = null,
	@SerialName("my_network") public val myNetwork: ReferralMyNetwork? = null,
	@SerialName("share_cta") public val shareCta: ReferralShareCta? = null,
)
