/*
 * FAQ block for the cart: a title plus its required item list.
 */
package dralarix.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CartFaqSection(
    @SerialName("title") val title: String,
    @SerialName("items") val items: List<CartFaqItem>,
)
