package profile.response

import kotlinx.serialization.Serializable

/**
 * Both property lists default to empty rather than null, so callers can iterate them without null
 * checks.
 */
@Serializable
public data class ReferralContactProperties public constructor(
    val userId: String? = null,
    val username: String? = null,
    val contactNumber: String? = null,
    val dateOfJoin: ReferralDateOfJoin? = null,
    val userPropertiesInUserInfo: List<ReferralUserProperty> = emptyList(),
    val userPropertiesInContactList: List<ReferralUserProperty> = emptyList(),
)
