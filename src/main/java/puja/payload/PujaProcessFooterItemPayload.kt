/*
 * Footer item carrying a single text string, empty by default.
 */
package puja.payload

import kotlinx.serialization.Serializable

@Serializable
data class PujaProcessFooterItemPayload(
    val text: String = "",
) {
    companion object
}
