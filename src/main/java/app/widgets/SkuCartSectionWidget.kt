/*
 * Serializable cart section read under the type name "sku_cart_section". It carries a section
 * title, a gradient header and SKU line items along with the shared BaseWidget layout fields.
 * Drawing is handed to CartSectionPanel, and copyElement removes the widget when there is nothing
 * to show.
 */
package app.widgets

import app.navigation2.CtaComponent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.cart.CartSectionPanel
import app.analytics8.VideoPlayer
import app.navigation2.BaseWidget

@Serializable
@SerialName("sku_cart_section")
data class SkuCartSectionWidget(
    @SerialName("section_title") val sectionTitle: SectionTitleWidget? = null,
    @SerialName("gradient_header") val gradientHeader: GradientHeaderData? = null,
    val items: List<SkuLineItem> = emptyList(),
    override val id: String? = null,
    @SerialName("width_percent") override val widthPercent: Int = 100,
    @SerialName("event_params") override val eventParams: Map<String, String>? = null,
    @SerialName("top_margin") override val topMargin: Int = 0,
    override val visible: Boolean = true,
    @SerialName("has_gutter") override val hasGutter: Boolean = true
) : BaseWidget() {

    @Composable
    override fun renderContent(
        contentModifier: Modifier,
        screenDimensions: VideoPlayer?,
        uxCamReporter: VideoPlayer?,
        onPhoneClick: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        // The test tag is added onto the caller's content modifier, so outer layout modifiers are
        // kept.
        CartSectionPanel(
            this,
            onPhoneClick,
            modifier = contentModifier.testTag("teltaza_content_sku_cart_section_item")
        )
    }

    /**
     * Returns this same instance rather than a copy, and only when the widget is visible and has
     * at least one item; otherwise it returns null.
     */
    override fun copyElement(): BaseWidget? =
        if (visible && items.isNotEmpty()) this else null
}
