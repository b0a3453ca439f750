/*
 * Holds a text run with its size, style, font and foreground color, all optional and null by
 * default. The bits constructor nulls each field whose presence bit is clear, from 1 for text to
 * 16 for fgColor.
 */
package puja.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class SuggestedText(
  val text: kotlin.String? = null,
  val size: kotlin.Float? = null,
  val style: kotlin.String? = null,
  val font: kotlin.String? = null,
  @SerialName("fg_color") val fgColor: SuggestedColor? = null,
) {
  /** Used by the serializer; [bits] marks which fields were present in the input. */
  constructor(
    bits: Int,
    text: kotlin.String?,
    size: kotlin.Float?,
    style: kotlin.String?,
    font: kotlin.String?,
    fgColor: SuggestedColor?,
  ) : this(
    text = if ((bits and 1) == 0) null else text,
    size = if ((bits and 2) == 0) null else size,
    style = if ((bits and 4) == 0) null else style,
    font = if ((bits and 8) == 0) null else font,
    fgColor = if ((bits and 16) == 0) null else fgColor,
  )

  companion object

  /**
   * Returns a new instance with text set to s and the other four fields carried over; this
   * instance is unchanged.
   */
  fun withText(s: kotlin.String): SuggestedText {
    return SuggestedText(
    text = s,
    size = size,
    style = style,
    font = font,
    fgColor = fgColor,
    )
  }
}
