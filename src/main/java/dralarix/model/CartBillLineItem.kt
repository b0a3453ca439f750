package dralarix.model

import kotlinx.serialization.Serializable

/**
 * A single line item in the bill summary.
 */
@Serializable
data class CartBillLineItem(
    val label: String,
    val amount: String,
    val type: String,
    val isFree: Boolean = false,
    val originalAmount: String? = null,
    val description: String? = null
)
