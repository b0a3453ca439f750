package dralarix.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A single line item in the bill summary.
 */
@Serializable
data class CartBillLineItem(
    val label: String,
    val amount: String,
    val type: String,
    @SerialName("is_free") val isFree: Boolean = false,
    @SerialName("original_amount") val originalAmount: String? = null,
    val description: String? = null
)
