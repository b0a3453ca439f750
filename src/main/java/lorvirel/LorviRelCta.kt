package lorvirel

import kotlinx.serialization.Serializable

/**
 * Paired with the hand-written serializer, whose default literals must track the constructor
 * defaults here.
 */
@Serializable(with = LorviRelCtaSerializer::class)
data class LorviRelCta(
  val buttonText: kotlin.String = "Proceed to Book",
  val buttonIcon: kotlin.String? = null,
  val loadingText: kotlin.String? = null,
) {
  /**
   * Empty companion kept as a target for extension members.
   */
  companion object 
}
