package puja.model

import kotlinx.serialization.Serializable

/**
 * Only the bits constructor is public, so outside code builds this through the serializer's
 * presence mask, and the copy function stays private too.
 */
@Serializable
@kotlin.ConsistentCopyVisibility
data class SuggestedLabel private constructor(
  val text: SuggestedText? = null,
  val icon: app.components2.IconComponent? = null,
) {
  /** Used by the serializer; [bits] marks which fields were present in the input. */
  constructor(
    bits: Int,
    text: SuggestedText?,
    icon: app.components2.IconComponent?,
  ) : this(
    text = if ((bits and 1) == 0) null else text,
    icon = if ((bits and 2) == 0) null else icon,
  )

  /**
   * Empty companion kept as an anchor for extensions.
   */
  companion object
}
