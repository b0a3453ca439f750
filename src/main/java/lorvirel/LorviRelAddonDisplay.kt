/*
 * Holds one add-on's display data as a serializable value: addon_id, title and price are required,
 * and the other two fields fall back to defaults.
 */
package lorvirel

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class LorviRelAddonDisplay(
  @SerialName("addon_id") val addonId: String,
  val title: String,
  val price: String,
  @SerialName("original_price") val originalPrice: String? = null,
  @SerialName("is_removable") val isRemovable: Boolean = false,
)
