/*
 * Describes a color for serialization: an optional gradient kind, nullable color strings, and an
 * opacity that defaults to 1.
 */
package paywall.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
public data class ColorComponentV0(
  @SerialName("gradient_type") public val gradientType: String? = null,
  public val colors: List<String?> = emptyList(),
  public val alpha: Float = 1.0F,
)
