/*
 * Holds an avatar's optional type and URL, both null when absent.
 */
package profile.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UserAvatar(
  @SerialName("type")
  val type: String? = null,
  @SerialName("url")
  val url: String? = null,
)
