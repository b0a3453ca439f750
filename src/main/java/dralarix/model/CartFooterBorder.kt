/*
 * Serializable footer border where omitted fields decode as no color and radius zero.
 */
package dralarix.model

import kotlinx.serialization.Serializable

@Serializable
data class CartFooterBorder(
    val color: CartFooterColor? = null,
    val radius: Int = 0
)
