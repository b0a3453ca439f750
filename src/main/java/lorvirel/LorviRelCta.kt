/*
 * Describes the booking button's text, optional icon and loading text, serialized under snake_case
 * keys with a default text.
 */
package lorvirel

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
data class LorviRelCta(
  @SerialName("button_text") val buttonText: kotlin.String = "Proceed to Book",
  @SerialName("button_icon") val buttonIcon: kotlin.String? = null,
  @SerialName("loading_text") val loadingText: kotlin.String? = null,
) {
  companion object 
}
