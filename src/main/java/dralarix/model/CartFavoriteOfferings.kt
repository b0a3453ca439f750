/*
 * Serializable titled group of CartSuggestionItem entries; both fields are required.
 */
package dralarix.model

import kotlinx.serialization.Serializable

@Serializable
data class CartFavoriteOfferings(
    val title: String,

    val items: List<CartSuggestionItem>
)
