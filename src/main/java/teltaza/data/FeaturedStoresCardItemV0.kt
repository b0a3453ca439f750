/*
 * Models one featured-stores card. Every field is nullable and defaults to null, so a card with
 * any subset of keys, or with none, still decodes.
 */
package teltaza.data

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import paywall.model.FooterWidgetV0
import paywall.model.GenericMediaWidgetV0
import paywall.model.Header
import paywall.model.SkuSelection2
import app.components2.Inset as InsetsComponent
@Serializable
data class FeaturedStoresCardItemV0(
    @SerialName("card_id")
    val id: String? = null,
    @SerialName("bg_color")
    val backgroundColor: String? = null,
    @SerialName("inset")
    val inset: InsetsComponent? = null,
    @SerialName("header")
    val header: Header? = null,
    @SerialName("media")
    val media: GenericMediaWidgetV0? = null,
    @SerialName("sku_selection")
    val skuSelection: SkuSelection2? = null,
    @SerialName("footer_component")
    val footer: FooterWidgetV0? = null,
    @SerialName("analytics_params")
    val eventParams: Map<String?, @Contextual Any?>? = null,
    @SerialName("meta_data")
    val metaData: Map<String?, @Contextual Any?>? = null
)
