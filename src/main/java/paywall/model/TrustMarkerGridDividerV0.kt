/*
 * Holds a divider's optional color and height, and a width defaulting to 1.
 */
package paywall.model

import kotlinx.serialization.Serializable

@Serializable
data class TrustMarkerGridDividerV0(
    val color: String? = null,
    val width: Int = 1,
    val height: Int? = null
) {
  companion object
}
