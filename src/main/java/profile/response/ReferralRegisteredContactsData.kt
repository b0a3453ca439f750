/*
 * Serializable wrapper mapping the registered_contacts key to a list that defaults to empty when
 * the key is absent.
 */
package profile.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ReferralRegisteredContactsData(
    @SerialName("registered_contacts")
    val registeredContacts: List<ReferralRegisteredContact> = emptyList(),
)
