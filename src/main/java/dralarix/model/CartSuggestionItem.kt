/*
 * Serializable suggestion entry with required id, title and price strings. Its optional fields
 * default to no original price, quantity 0, max count 1, no CTA, and ₹.
 */
package dralarix.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CartSuggestionItem(
    val id: String,
    val title: String,
    val price: String,

    @SerialName("original_price")
    val originalPrice: String? = null,

    val quantity: Int = 0,

    @SerialName("is_quantity_editable")
    val isQuantityEditable: Boolean = false,

    @SerialName("max_count")
    val maxCount: Int = 1,

    val cta: CartCta? = null,

    @SerialName("currency_symbol")
    val currencySymbol: String = "₹"
)
