/*
 * Holds the share text, empty when the key is absent.
 */
package lanvomex.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MetaData(
    @SerialName("share_text") val shareText: String = ""
) {
    companion object
}
