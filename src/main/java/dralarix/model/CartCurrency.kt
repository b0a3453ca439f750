package dralarix.model

import kotlinx.serialization.Serializable

/**
 * Currency details.
 */
@Serializable
data class CartCurrency(
    val code: String,
    val symbol: String
)
