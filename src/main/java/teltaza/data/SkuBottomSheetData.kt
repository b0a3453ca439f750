/*
 * Holds the content of an SKU bottom sheet as a serializable data class. Only title and price lack
 * defaults, so input without either fails to decode. Every other field falls back to null, an
 * empty list or false, and the key discount_text fills discountTag.
 */
package teltaza.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SkuBottomSheetData(
    val media: app.navigation2.MediaComponent? = null,
    @SerialName("category_tag") val categoryTag: StoreTagData? = null,
    @SerialName("delivery_info") val deliveryInfo: StoreTagData? = null,
    val frequency: String? = null,
    val title: String,
    val subtitle: String? = null,
    @SerialName("offerings_label") val offeringsLabel: String? = null,
    val items: List<SkuItem> = emptyList(),
    val price: String,
    @SerialName("slash_price") val slashPrice: String? = null,
    @SerialName("discount_text") val discountTag: DiscountTag? = null,
    val cta: app.navigation2.CtaComponent? = null,
    val deliverable: Boolean = false,
    @SerialName("batch_size") val batchSize: Int? = null,
    @SerialName("size_limit_message") val sizeLimitMessage: String? = null
) {
    companion object {
        /** The sheet's data from an SKU card's own fields, in the constructor's order. */
        fun fromCard(card: app.widgets.SkuCardWidget) = with(card) {
            // Arguments are positional, so the neighbouring String parameters such as frequency,
            // title and subtitle would swap without a compile error if this call and the
            // constructor drift apart. Here bottomsSheetMedia fills media.
            SkuBottomSheetData(
                bottomsSheetMedia,
                categoryTag,
                deliveryInfo,
                frequency,
                title,
                subtitle,
                offeringsLabel,
                items,
                price,
                slashPrice,
                discountTag,
                cta,
                deliverable,
                batchSize,
                sizeLimitMessage,
            )
        }
    }
}
