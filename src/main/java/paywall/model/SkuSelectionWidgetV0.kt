/*
 * Paywall widget that exposes an optional list of SKU items for selection, together with a
 * selection mode, a theme and layout fields inherited from BaseWidget. The SkuSelection accessors
 * simply return the stored fields, and rendering is handed to drawPaywallWidget.
 */
package paywall.model

import app.navigation2.CtaComponent
import app.analytics8.VideoPlayer
import androidx.compose.ui.Modifier
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import paywall.drawPaywallWidget
import kotlinx.serialization.SerialName
import kotlinx.serialization.json.JsonNames
import paywall.model.SkuListItem as SkuSelectItemV2
import paywall.model.SkuListTheme as SelectionPolicy
import app.navigation2.BaseWidget

@Serializable
@SerialName("sku_selection_v0")
data class SkuSelectionWidgetV0(
    @SerialName("selection_mode") val selectionMode: String? = null,
    val theme: SelectionPolicy? = null,
    val items: List<SkuSelectItemV2>? = null,
    @SerialName("widget_type") val widgetType: String? = null,
    @JsonNames("widget_id") override val id: String? = null,
    @SerialName("event_params") override val eventParams: Map<String, @Contextual Any?>? = null,
    @SerialName("width_percent") override val widthPercent: Int = 100,
    @SerialName("has_gutter") override val hasGutter: Boolean = true,
    @SerialName("top_margin") override val topMargin: Int = 0,
    override val visible: Boolean = true
) : app.navigation2.BaseWidget(), SkuSelection {

    /**
     * If widgetType is null, the nullable equals returns false, so the widget counts as enabled.
     * Only the value "SKU_NO_SELECTION", in any letter case, disables it.
     */
    override fun isEnabled(): Boolean =
        widgetType.let { !it.equals("SKU_NO_SELECTION", ignoreCase = true) }

    override fun selectionMode(): String? = selectionMode

    override fun selectionId(): String? = id

    override fun skus(): List<SkuSelectItemV2>? = items

    override fun policy(): SelectionPolicy? = theme

    val isExpanded: Boolean
        get() = visible

    val attributes: Map<String, Any?>?
        get() = eventParams


    /**
     * Returns null when the widget is hidden or has no items, whether the list is null or empty.
     * Otherwise it returns this same instance, not a copy.
     */
    override fun copyElement(): BaseWidget? {
        if (!visible) return null
        return if (items.isNullOrEmpty()) null else this
    }

    @androidx.compose.runtime.Composable
    override fun renderContent(
        modifier: Modifier,
        widgetContext: VideoPlayer?,
        parentContext: VideoPlayer?,
        onAction: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        drawPaywallWidget(this, modifier)
    }
}
