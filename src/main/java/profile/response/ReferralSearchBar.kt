package profile.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The contact search bar of the referral network: its icon, hint texts and empty-result label. */
@Serializable
data class ReferralSearchBar(
    @SerialName("icon_url") val iconUrl: String? = null,
    val text: List<String> = emptyList(),
    @SerialName("no_contact_found") val noContactFound: ReferralNoContactFound? = null,
    @SerialName("registered_contact_text") val registeredContactText: String? = null,
    @SerialName("non_registered_contact_text") val nonRegisteredContactText: String? = null,
)
