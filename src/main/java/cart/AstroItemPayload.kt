/*
 * Describes one item decoded with kotlinx.serialization, mapping the snake_case JSON keys onto
 * Kotlin properties through SerialName while the other properties keep their own names.
 */
package cart

import app.navigation2.CtaComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so missing keys decode to an empty id, zero price, quantity 0,
 * max_count 1, not free, not editable and a rupee symbol, with null for the optional texts, tags,
 * colors and CTAs.
 */
@Serializable
data class AstroItemPayload(
    @SerialName("id") val id: String = "",
    @SerialName("s_id") val sId: String? = null,
    val title: String? = null,
    val bullets: List<String> = emptyList(),
    @SerialName("image_url") val imageUrl: String? = null,
    @SerialName("duration_tag") val durationTag: AstroTagPayload? = null,
    val price: Double = 0.0,
    @SerialName("original_price") val originalPrice: Double? = null,
    @SerialName("price_display") val priceDisplay: String? = null,
    @SerialName("original_price_display") val originalPriceDisplay: String? = null,
    @SerialName("price_color") val priceColor: String? = null,
    @SerialName("original_price_color") val originalPriceColor: String? = null,
    @SerialName("discount_tag") val discountTag: AstroTagPayload? = null,
    @SerialName("free_price_text") val freePriceText: String? = null,
    @SerialName("is_free") val isFree: Boolean = false,
    val quantity: Int = 0,
    @SerialName("max_count") val maxCount: Int = 1,
    @SerialName("is_quantity_editable") val isQuantityEditable: Boolean = false,
    @SerialName("currency_symbol") val currencySymbol: String = "₹",
    val cta: CtaComponent? = null,
    @SerialName("added_cta") val addedCta: CtaComponent? = null,
)
