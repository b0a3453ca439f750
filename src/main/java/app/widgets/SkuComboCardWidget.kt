package app.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bumptech.glide.k
import kotlinx.serialization.Serializable
import app.analytics8.VideoPlayer
import teltaza.data.DiscountTag
import teltaza.data.StoreTagData
import app.navigation2.MediaComponent as BannerItem
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent

/**
 * Serializable card for a combo SKU. Only title, price and amount are required, so a payload
 * missing any of them fails to decode, while every other field falls back to its default.
 */
@Serializable
data class SkuComboCardWidget(
    val media: BannerItem? = null,
    val categoryTag: StoreTagData? = null,
    val title: String,
    val subtitle: String? = null,
    val seeMoreLabel: String? = null,
    val frequency: String? = null,
    val offeringsData: String? = null,
    val popularTag: StoreTagData? = null,
    val price: String,
    val basePrice: String? = null,
    val currency: String? = null,
    val slashPrice: String? = null,
    val discountTag: DiscountTag? = null,
    val cta: CtaComponent? = null,
    val amount: Double,
    val baseAmount: Double? = null,
    val subType: String? = null,
    val itemType: String? = null,
    val deliverable: Boolean = false,
    val batchSize: Int? = null,
    val sizeLimitMessage: String? = null,
    val sId: String? = null,
    override val id: String? = null,
    override val widthPercent: Int = 100,
    override val eventParams: Map<String, String>? = null,
    override val topMargin: Int = 0,
    override val visible: Boolean = true,
    override val hasGutter: Boolean = true,
    val bottomsSheetMedia: BannerItem? = null,
    val offeringsLabel: String? = null,
    val items: List<SkuComboCardDataItem> = emptyList(),
    val deliveryInfo: StoreTagData? = null,
) : BaseWidget() {
    /**
     * A widget decoded with visible = false yields null here, so callers treat it as absent rather
     * than rendering it hidden.
     */
    override fun copyElement(): BaseWidget? = if (visible) this else null

    @Composable
    override fun renderContent(
        modifier: Modifier,
        ssrPlayer: VideoPlayer?,
        player: VideoPlayer?,
        onAction: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        // Rendering goes to k with this widget and the fixed argument 0. Its first callback
        // reports onAction with a null action, and item-level actions are forwarded with this
        // widget attached so the handler knows their source.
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
