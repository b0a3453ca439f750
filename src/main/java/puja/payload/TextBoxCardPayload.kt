package puja.payload

import app.components2.Inset
import kotlinx.serialization.Serializable

/**
 * Both parts are optional; an empty object yields a card with neither text box nor inset.
 */
@Serializable
public data class TextBoxCardPayload(
  public val textBox: TextBoxPayload? = null,
  public val inset: Inset? = null,
) {
  public companion object
}
