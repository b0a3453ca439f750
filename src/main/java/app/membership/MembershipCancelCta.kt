/*
 * Serializable cancel-button settings: optional text, enabled by default.
 */
package app.membership

import kotlinx.serialization.Serializable

@Serializable
public data class MembershipCancelCta(
  public val text: String? = null,
  public val enabled: Boolean = true,
)
