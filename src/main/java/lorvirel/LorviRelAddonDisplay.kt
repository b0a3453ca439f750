package lorvirel

import kotlinx.serialization.Serializable

/**
 * Uses the hand-written serializer, so field names come from its descriptor.
 */
@Serializable(with = LorviRelAddonDisplaySerializer::class)
data class LorviRelAddonDisplay(
  val addonId: String,
  val title: String,
  val price: String,
  val originalPrice: String? = null,
  val isRemovable: Boolean = false,
)
