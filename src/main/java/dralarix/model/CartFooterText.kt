/*
 * Wraps a single footer string, with a default used when the key is absent.
 */
package dralarix.model

import kotlinx.serialization.Serializable

@Serializable
data class CartFooterText(
    val text: String = ""
)
