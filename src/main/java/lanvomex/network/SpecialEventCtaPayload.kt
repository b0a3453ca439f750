/*
 * Holds a call-to-action URL, empty when the key is absent.
 */
package lanvomex.network

import kotlinx.serialization.Serializable

@Serializable
data class SpecialEventCtaPayload(
    val url: String = ""
) {
    companion object
}
