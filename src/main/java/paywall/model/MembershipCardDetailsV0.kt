/*
 * Holds a membership card's detail items, an empty list when none are given.
 */
package paywall.model

import paywall.model.MembershipCardDetailItemV0 as MembershipCardItem
import kotlinx.serialization.Serializable

@Serializable
data class MembershipCardDetailsV0(val items: List<MembershipCardItem> = emptyList()) {
  companion object
}
