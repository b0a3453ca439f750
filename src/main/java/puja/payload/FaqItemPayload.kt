/*
 * Holds one FAQ entry: an optional question title and an answer text box, each null when its key
 * is absent.
 */
package puja.payload

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FaqItemPayload(
  @SerialName("question")
  val question: app.components2.TitleComponent? = null,
  @SerialName("answer")
  val answer: TextBoxPayload? = null
) {
  internal companion object {
  }
}
