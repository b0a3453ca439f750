/*
 * Holds one serializable line item decoded with kotlinx.serialization, where several properties
 * read JSON keys that differ from their names, such as discount_text into discountTag and bs_media
 * into bottomsSheetMedia.
 */
package app.widgets

import app.navigation2.CtaComponent
import app.navigation2.MediaComponent as BannerItem
import teltaza.data.DiscountTag
import teltaza.data.StoreTagData
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id, title, price and amount have no default, so decoding fails when any of them is absent;
 * quantity falls back to 0, deliverable to false, items to an empty list and every other field to
 * null.
 */
@Serializable
data class SkuLineItem(
    val id: String,
    val title: String,
    val price: String,
    val quantity: Int = 0,
    @SerialName("s_id") val sId: String? = null,
    val amount: Double,
    @SerialName("base_amount") val baseAmount: Double? = null,
    val currency: String? = null,
    val cta: CtaComponent? = null,
    @SerialName("slash_price") val slashPrice: String? = null,
    @SerialName("discount_text") val discountTag: DiscountTag? = null,
    val subtitle: String? = null,
    @SerialName("batch_size") val batchSize: Int? = null,
    @SerialName("size_limit_message") val sizeLimitMessage: String? = null,
    @SerialName("bs_media") val bottomsSheetMedia: BannerItem? = null,
    @SerialName("offerings_label") val offeringsLabel: String? = null,
    val items: List<String> = emptyList(),
    @SerialName("delivery_info") val deliveryInfo: StoreTagData? = null,
    val frequency: String? = null,
    val deliverable: Boolean = false,
    @SerialName("top_label") val topLabel: Tag? = null,
    @SerialName("temple_data") val templeData: String? = null,
    @SerialName("category_tag") val categoryTag: StoreTagData? = null
)
