/*
 * Serializable cancellation response holding status, expiry time, message and an optional nested
 * membership, all null by default.
 */
package app.membership

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
public data class MembershipCancelData(
  public val status: String? = null,
  @SerialName("valid_till") public val validTill: Long? = null,
  public val message: String? = null,
  public val membership: MembershipState? = null,
)
