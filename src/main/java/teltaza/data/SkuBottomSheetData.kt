package teltaza.data

import kotlinx.serialization.Serializable

/**
 * Only title and price have no default, so input lacking either of them cannot be decoded; an
 * absent items key gives an empty list.
 */
@Serializable
data class SkuBottomSheetData(
    val media: app.navigation2.MediaComponent? = null,
    val categoryTag: StoreTagData? = null,
    val deliveryInfo: StoreTagData? = null,
    val frequency: String? = null,
    val title: String,
    val subtitle: String? = null,
    val offeringsLabel: String? = null,
    val items: List<SkuItem> = emptyList(),
    val price: String,
    val slashPrice: String? = null,
    val discountTag: DiscountTag? = null,
    val cta: app.navigation2.CtaComponent? = null,
    val deliverable: Boolean = false,
    val batchSize: Int? = null,
    val sizeLimitMessage: String? = null
)
