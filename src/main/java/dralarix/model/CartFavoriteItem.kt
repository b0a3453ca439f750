/*
 * Declares a favorite item shown in the cart, with id, title, price and call to action required,
 * while its text, image and badge fields may be absent and default to null.
 */
package dralarix.model

import serialization.*
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CartFavoriteItem(
    val id: String,
    val title: String,
    val description: String? = null,
    @SerialName("read_more_text") val readMoreText: String? = null,
    val price: String,
    @SerialName("original_price") val originalPrice: String? = null,
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("badge_text") val badgeText: String? = null,
    @SerialName("badge_icon_url") val badgeIconUrl: String? = null,
    val cta: CartCta,
    // Used when the field is absent from the input
    @SerialName("currency_symbol") val currencySymbol: String = "₹",
)
