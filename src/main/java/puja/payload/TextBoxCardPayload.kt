/*
 * Wraps an optional text box, read from the text_box key, together with an optional inset.
 */
package puja.payload

import kotlinx.serialization.SerialName
import app.components2.Inset
import kotlinx.serialization.Serializable

@Serializable
public data class TextBoxCardPayload(
  @SerialName("text_box") public val textBox: TextBoxPayload? = null,
  public val inset: Inset? = null,
) {
  public companion object
}
