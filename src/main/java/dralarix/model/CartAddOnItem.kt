/*
 * Holds one add-on offered in the cart, read from snake_case keys through @SerialName. It formats
 * its prices by putting the currency symbol in front and dropping the fraction from whole amounts.
 */
package dralarix.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CartAddOnItem(
    @SerialName("item_id") val id: String,
    val title: String,
    val subtitle: String? = null,
    @SerialName("read_more_text") val readMoreText: String? = null,
    @SerialName("item_image_url") val imageUrl: String? = null,
    val price: Double,
    @SerialName("original_price") val originalPrice: Double? = null,
    @SerialName("discount_tag") val discountTag: String? = null,
    val quantity: Int = 0,
    @SerialName("add_on_max_count") val maxCount: Int = 1,
    @SerialName("is_deliverable") val isDeliverable: Boolean = false,
    @SerialName("deliverable_icon") val deliverableIcon: String? = null,
    @SerialName("deliverable_text") val deliverableText: String? = null,
    val cta: CartCta? = null,
    @SerialName("currency_symbol") val currencySymbol: String = "₹"
) {
    fun formattedPrice(): String {
        // Whole amounts print without decimals, so 499.0 becomes "499" and 499.5 stays "499.5".
        // The comparison holds only when converting to Long and back leaves the value unchanged.
        val p = if (price == price.toLong().toDouble()) price.toLong().toString() else price.toString()
        return "$currencySymbol$p"
    }

    fun formattedOriginalPrice(): String? {
        // Returns null when no originalPrice was given. Otherwise the price is formatted the same
        // way as in formattedPrice.
        val p = originalPrice ?: return null
        val pStr = if (p == p.toLong().toDouble()) p.toLong().toString() else p.toString()
        return "$currencySymbol$pStr"
    }
}
