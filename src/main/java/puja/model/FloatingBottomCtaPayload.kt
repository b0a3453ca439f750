/*
 * Holds the eight optional parts of a floating bottom call-to-action, read from serialized input
 * whose snake_case keys are mapped by @SerialName. The primary constructor is private, so code
 * outside the class builds an instance through the bits constructor, which keeps each field only
 * when its presence bit is set.
 */
package puja.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
@kotlin.ConsistentCopyVisibility
data class FloatingBottomCtaPayload private constructor(
  val inset: app.components2.Inset?,
  val icon: app.components2.IconComponent?,
  val title: app.components2.TitleComponent?,
  val subtitle: app.components2.TitleComponent?,
  @SerialName("action_button") val actionButton: app.components2.ButtonComponent?,
  @SerialName("close_button") val closeButton: app.components2.IconComponent?,
  @SerialName("bg_color") val bgColor: app.components2.ColorComponent?,
  val border: app.components2.BorderComponent?,
) {
  /** Used by the serializer; [bits] marks which fields were present in the input. */
  constructor(
    bits: Int,
    inset: app.components2.Inset?,
    icon: app.components2.IconComponent?,
    title: app.components2.TitleComponent?,
    subtitle: app.components2.TitleComponent?,
    actionButton: app.components2.ButtonComponent?,
    closeButton: app.components2.IconComponent?,
    bgColor: app.components2.ColorComponent?,
    border: app.components2.BorderComponent?,
  ) : this(
    inset = if ((bits and 1) == 0) null else inset,
    icon = if ((bits and 2) == 0) null else icon,
    title = if ((bits and 4) == 0) null else title,
    subtitle = if ((bits and 8) == 0) null else subtitle,
    actionButton = if ((bits and 16) == 0) null else actionButton,
    closeButton = if ((bits and 32) == 0) null else closeButton,
    bgColor = if ((bits and 64) == 0) null else bgColor,
    border = if ((bits and 128) == 0) null else border,
  )

  companion object
}
