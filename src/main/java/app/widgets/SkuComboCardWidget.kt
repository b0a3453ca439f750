/*
 * Decodes a combo card from JSON under the "sku_combo_card" type name and draws it through k. The
 * card carries media, tags, price texts, numeric amounts, delivery and batch details, and a list
 * of items. copyElement filters only on visibility. renderContent turns the caller's onAction into
 * the callbacks it passes to k, and always names this card as the source of the action.
 */
package app.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumptech.glide.k
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.analytics8.VideoPlayer
import teltaza.data.DiscountTag
import teltaza.data.StoreTagData
import app.navigation2.MediaComponent as BannerItem
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent

/**
 * title, price and amount have no defaults, so JSON missing any of them fails to decode, and every
 * other key is optional. The JSON key "discount_text" fills discountTag, and "bs_media" fills
 * bottomsSheetMedia.
 */
@Serializable
@SerialName("sku_combo_card")
data class SkuComboCardWidget(
    val media: BannerItem? = null,
    @SerialName("category_tag") val categoryTag: StoreTagData? = null,
    val title: String,
    val subtitle: String? = null,
    @SerialName("see_more_label") val seeMoreLabel: String? = null,
    val frequency: String? = null,
    @SerialName("offerings_data") val offeringsData: String? = null,
    @SerialName("popular_tag") val popularTag: StoreTagData? = null,
    val price: String,
    @SerialName("base_price") val basePrice: String? = null,
    val currency: String? = null,
    @SerialName("slash_price") val slashPrice: String? = null,
    @SerialName("discount_text") val discountTag: DiscountTag? = null,
    val cta: CtaComponent? = null,
    val amount: Double,
    @SerialName("base_amount") val baseAmount: Double? = null,
    @SerialName("sub_type") val subType: String? = null,
    @SerialName("item_type") val itemType: String? = null,
    val deliverable: Boolean = false,
    @SerialName("batch_size") val batchSize: Int? = null,
    @SerialName("size_limit_message") val sizeLimitMessage: String? = null,
    @SerialName("s_id") val sId: String? = null,
    override val id: String? = null,
    @SerialName("width_percent") override val widthPercent: Int = 100,
    @SerialName("event_params") override val eventParams: Map<String, String>? = null,
    @SerialName("top_margin") override val topMargin: Int = 0,
    override val visible: Boolean = true,
    @SerialName("has_gutter") override val hasGutter: Boolean = true,
    @SerialName("bs_media") val bottomsSheetMedia: BannerItem? = null,
    @SerialName("offerings_label") val offeringsLabel: String? = null,
    val items: List<SkuComboCardDataItem> = emptyList(),
    @SerialName("delivery_info") val deliveryInfo: StoreTagData? = null,
) : BaseWidget() {
    // No content check applies here. A visible card with no items and no cta is still returned as
    // this same instance.
    override fun copyElement(): BaseWidget? = if (visible) this else null

    @Composable
    override fun renderContent(
        modifier: Modifier,
        ssrPlayer: VideoPlayer?,
        player: VideoPlayer?,
        onAction: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        // Passes this card and 0, then a lambda that reports a null action for this card, then a
        // no-op lambda. Item actions go through onItemAction with this card as their source, and
        // all of them are dropped when onAction is null.
        k(
            this,
            0,
            { onAction?.invoke(null, this) },
            { },
            modifier = modifier,
            onItemAction = { action -> onAction?.invoke(action, this) },
        )
    }
}

/**
 * One item of a combo card's items. The tree names no field of it (the card's renderer draws none),
 * so an item decodes from any object.
 */
@Serializable
class SkuComboCardDataItem
