/*
 * Serializable holder for one optional "title" string that is null when the key is absent.
 */
package profile.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MenuLogin(
  @SerialName("title") val title: String? = null,
)
