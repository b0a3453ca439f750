package app.widgets

import app.navigation2.CtaComponent
import app.navigation2.MediaComponent as BannerItem
import teltaza.data.DiscountTag
import teltaza.data.StoreTagData
import kotlinx.serialization.Serializable

/**
 * Serialized line item; id, title, price and amount are required, and every other field falls back
 * to its default when absent.
 */
@Serializable
data class SkuLineItem(
    val id: String,
    val title: String,
    val price: String,
    val quantity: Int = 0,
    val sId: String? = null,
    val amount: Double,
    val baseAmount: Double? = null,
    val currency: String? = null,
    val cta: CtaComponent? = null,
    val slashPrice: String? = null,
    val discountTag: DiscountTag? = null,
    val subtitle: String? = null,
    val batchSize: Int? = null,
    val sizeLimitMessage: String? = null,
    val bottomsSheetMedia: BannerItem? = null,
    val offeringsLabel: String? = null,
    val items: List<String> = emptyList(),
    val deliveryInfo: StoreTagData? = null,
    val frequency: String? = null,
    val deliverable: Boolean = false,
    val topLabel: Tag? = null,
    val templeData: String? = null,
    val categoryTag: StoreTagData? = null
)
