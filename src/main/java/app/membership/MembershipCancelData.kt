package app.membership

import kotlinx.serialization.Serializable

/**
 * Serialized through MembershipCancelDataSerializer; the field order there must stay aligned with
 * this constructor.
 */
@Serializable(with = MembershipCancelDataSerializer::class)
public data class MembershipCancelData(
  public val status: String? = null,
  public val validTill: Long? = null,
  public val message: String? = null,
  public val membership: MembershipState? = null,
)
