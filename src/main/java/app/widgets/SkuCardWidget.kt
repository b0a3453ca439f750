/*
 * Describes one SKU card as a serializable widget under the type name sku_card. It carries media,
 * tags, price strings and numeric amounts, offerings, delivery details and the layout fields that
 * BaseWidget declares. Rendering reads LocalSkuCardHost to look up this card's quantity by key,
 * and sends taps out through onAction and quantity changes back to the host. Equality, hashing and
 * toString are written by hand over every constructor property in the same order, so a new
 * property must be added to all three to keep them in step.
 */
package app.widgets

import app.analytics8.VideoPlayer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.cart.SkuCard
import app.teltaza.LocalSkuCardHost
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import teltaza.data.DiscountTag
import teltaza.data.SkuItem
import teltaza.data.StoreTagData
import app.navigation2.MediaComponent as BannerItem
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent

/**
 * Serializable card widget describing a single SKU: media, tags, pricing,
 * offerings and delivery details.
 */
@Serializable
@SerialName("sku_card")
class SkuCardWidget(
    val media: BannerItem? = null,
    @SerialName("category_tag") val categoryTag: StoreTagData? = null,
    val title: String,
    val subtitle: String? = null,
    @SerialName("see_more_label") val seeMoreLabel: String? = null,
    val frequency: String? = null,
    val price: String,
    @SerialName("base_price") val basePrice: String? = null,
    val currency: String? = null,
    @SerialName("slash_price") val slashPrice: String? = null,
    @SerialName("discount_text") val discountTag: DiscountTag? = null,
    @SerialName("offerings_data") val offeringsData: String? = null,
    @SerialName("popular_tag") val popularTag: StoreTagData? = null,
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
    val items: List<SkuItem> = emptyList(),
    @SerialName("delivery_info") val deliveryInfo: StoreTagData? = null,
    val properties: List<JsonElement> = emptyList(),
) : BaseWidget() {
    /** Draws the card (app/cart/SkuCard.kt). */
    @Composable
    override fun renderContent(
        modifier: Modifier,
        parameters: VideoPlayer?,
        context: VideoPlayer?,
        onAction: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        // The card's tap hands its CTA to onAction (a tap with no CTA does nothing); its quantity is
        // the store page's for this item, and a change goes back to the page.
        val host = LocalSkuCardHost.current
        // The lookup key prefers sId and falls back to id, so sId "a" with id "b" gives "a", and a
        // null sId with id "b" gives "b". Cards with neither share the same key, and with it the
        // same quantity entry in the host.
        val key = sId ?: id.orEmpty()
        // Arguments go in this order: the widget itself; the current quantity, which is 0 when
        // there is no host or no entry for the key; the tap handler; the quantity callback; null;
        // and the caller's modifier.
        SkuCard(
            this,
            host?.quantities?.get(key) ?: 0,
            { cta?.let { onAction?.invoke(it, this) } },
            { quantity -> host?.onQuantityChange?.invoke(key, quantity) },
            null,
            modifier,
        )
    }

    // A visible widget returns this same instance rather than a new object, so callers share it.
    // An invisible one returns null, which drops it from the copied result.
    override fun copyElement(): BaseWidget? = if (visible) this else null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The subclass check rejects any object that is not a SkuCardWidget before the
        // property-by-property comparison begins. Every constructor property is then compared, so
        // two cards differing in any single field, even one used only for layout, are unequal.
        if (other !is SkuCardWidget) return false
        if (media != other.media) return false
        if (categoryTag != other.categoryTag) return false
        if (title != other.title) return false
        if (subtitle != other.subtitle) return false
        if (seeMoreLabel != other.seeMoreLabel) return false
        if (frequency != other.frequency) return false
        if (price != other.price) return false
        if (basePrice != other.basePrice) return false
        if (currency != other.currency) return false
        if (slashPrice != other.slashPrice) return false
        if (discountTag != other.discountTag) return false
        if (offeringsData != other.offeringsData) return false
        if (popularTag != other.popularTag) return false
        if (cta != other.cta) return false
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0. Plain == would
        // give the opposite answer in both cases. This keeps equals consistent with
        // amount.hashCode below.
        if (java.lang.Double.compare(amount, other.amount) != 0) return false
        // The nullable baseAmount goes through Objects.equals and so Double.equals, which treats NaN
        // and signed zero the same way as the compare above.
        if (!java.util.Objects.equals(baseAmount, other.baseAmount)) return false
        if (subType != other.subType) return false
        if (itemType != other.itemType) return false
        if (deliverable != other.deliverable) return false
        if (batchSize != other.batchSize) return false
        if (sizeLimitMessage != other.sizeLimitMessage) return false
        if (sId != other.sId) return false
        if (id != other.id) return false
        if (widthPercent != other.widthPercent) return false
        if (eventParams != other.eventParams) return false
        if (topMargin != other.topMargin) return false
        if (visible != other.visible) return false
        if (hasGutter != other.hasGutter) return false
        if (bottomsSheetMedia != other.bottomsSheetMedia) return false
        if (offeringsLabel != other.offeringsLabel) return false
        // List equality is element-wise and order-sensitive, so the same SkuItems in a different
        // order make the widgets unequal. The same holds for properties below.
        if (items != other.items) return false
        if (deliveryInfo != other.deliveryInfo) return false
        if (properties != other.properties) return false
        return true
    }

    // Folds every property into the hash with the usual multiply-by-31 step, in the same order
    // that equals compares them. A null property adds 0 before the next multiplication, so widgets
    // that are equal under equals always hash alike.
    override fun hashCode(): Int {
        var result = media?.hashCode() ?: 0
        result = 31 * result + (categoryTag?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (seeMoreLabel?.hashCode() ?: 0)
        result = 31 * result + (frequency?.hashCode() ?: 0)
        result = 31 * result + price.hashCode()
        result = 31 * result + (basePrice?.hashCode() ?: 0)
        result = 31 * result + (currency?.hashCode() ?: 0)
        result = 31 * result + (slashPrice?.hashCode() ?: 0)
        result = 31 * result + (discountTag?.hashCode() ?: 0)
        result = 31 * result + (offeringsData?.hashCode() ?: 0)
        result = 31 * result + (popularTag?.hashCode() ?: 0)
        result = 31 * result + (cta?.hashCode() ?: 0)
        // Double.hashCode is derived from the bit pattern of the value, which matches the
        // Double.compare test in equals. For example, 0.0 and -0.0 hash differently and also
        // compare unequal.
        result = 31 * result + amount.hashCode()
        result = 31 * result + (baseAmount?.hashCode() ?: 0)
        result = 31 * result + (subType?.hashCode() ?: 0)
        result = 31 * result + (itemType?.hashCode() ?: 0)
        result = 31 * result + deliverable.hashCode()
        result = 31 * result + (batchSize?.hashCode() ?: 0)
        result = 31 * result + (sizeLimitMessage?.hashCode() ?: 0)
        result = 31 * result + (sId?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + widthPercent.hashCode()
        result = 31 * result + (eventParams?.hashCode() ?: 0)
        result = 31 * result + topMargin.hashCode()
        result = 31 * result + visible.hashCode()
        result = 31 * result + hasGutter.hashCode()
        result = 31 * result + (bottomsSheetMedia?.hashCode() ?: 0)
        result = 31 * result + (offeringsLabel?.hashCode() ?: 0)
        result = 31 * result + items.hashCode()
        result = 31 * result + (deliveryInfo?.hashCode() ?: 0)
        result = 31 * result + properties.hashCode()
        return result
    }

    // Prints every constructor property in declaration order, using each nested value's own
    // toString, with null shown as the text null.
    override fun toString(): String =
        "SkuCardWidget(media=$media, categoryTag=$categoryTag, title=$title, subtitle=$subtitle, " +
            "seeMoreLabel=$seeMoreLabel, frequency=$frequency, price=$price, basePrice=$basePrice, " +
            "currency=$currency, slashPrice=$slashPrice, discountTag=$discountTag, " +
            "offeringsData=$offeringsData, popularTag=$popularTag, cta=$cta, amount=$amount, " +
            "baseAmount=$baseAmount, subType=$subType, itemType=$itemType, deliverable=$deliverable, " +
            "batchSize=$batchSize, sizeLimitMessage=$sizeLimitMessage, sId=$sId, id=$id, " +
            "widthPercent=$widthPercent, eventParams=$eventParams, topMargin=$topMargin, " +
            "visible=$visible, hasGutter=$hasGutter, bottomsSheetMedia=$bottomsSheetMedia, " +
            "offeringsLabel=$offeringsLabel, items=$items, deliveryInfo=$deliveryInfo, " +
            "properties=$properties)"
}
