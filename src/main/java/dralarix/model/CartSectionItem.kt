/*
 * Holds one cart line item that carries a preformatted price string alongside its numeric price.
 * Quantity defaults to 1 and is editable unless the payload says otherwise.
 */
package dralarix.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CartSectionItem(
    @SerialName("section_item_id") val id: String,
    val title: String,
    @SerialName("price_display") val priceDisplay: String,
    val price: Double,
    val quantity: Int = 1,
    @SerialName("is_quantity_editable") val isQuantityEditable: Boolean = true,
    @SerialName("verification_text") val verificationText: String? = null
)
