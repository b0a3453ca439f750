package profile.response

import kotlinx.serialization.Serializable

/**
 * Defaults to an empty list when the key is missing.
 */
@Serializable
data class ReferralRegisteredContactsData(
    val registeredContacts: List<ReferralRegisteredContact> = emptyList(),
)
