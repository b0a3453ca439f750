/*
 * Serializable cta data: a type string defaulting to empty, and an optional payload defaulting to
 * null.
 */
package lanvomex.network

import kotlinx.serialization.Serializable

@Serializable
public data class SpecialEventCta(
  public val type: String = "",
  public val payload: SpecialEventCtaPayload? = null,
) {
  public companion object
}
