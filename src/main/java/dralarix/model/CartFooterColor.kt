/*
 * Holds a list of color strings, which decodes to an empty list when absent.
 */
package dralarix.model

import kotlinx.serialization.Serializable

@Serializable
data class CartFooterColor(
    val color: List<String> = emptyList()
)
