package paywall.model

import app.navigation2.CtaComponent
import app.analytics8.VideoPlayer
import androidx.compose.ui.Modifier
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import paywall.PaywallUi
import app.navigation2.BaseWidget
import widgets.WidgetContext

@Serializable
data class SkuSelectionWidgetV0(
    override val selectionMode: String? = null,
    val theme: SelectionPolicy? = null,
    val items: List<SkuSelectItemV2>? = null,
    val widgetType: String? = null,
    override val id: String? = null,
    val eventParams: Map<String, @Contextual Any?>? = null,
    override val widthPercent: Int = 100,
    override val hasGutter: Boolean = true,
    override val topMargin: Int = 0,
    val visible: Boolean = true
) : app.navigation2.BaseWidget(), SkuSelection {

    /**
     * A null widgetType counts as enabled. Only "SKU_NO_SELECTION", in any letter case, disables
     * the widget.
     */
    override val isEnabled: Boolean
        get() = widgetType.let { !it.equals("SKU_NO_SELECTION", ignoreCase = true) }

    override val skus: List<SkuSelectItemV2>?
        get() = items

    override val policy: SelectionPolicy?
        get() = theme

    override val isExpanded: Boolean
        get() = visible

    override val attributes: Map<String, Any?>?
        get() = eventParams


    /**
     * Returns this same instance rather than a copy. Returns null when the widget is hidden or has
     * no items, whether items is null or empty.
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
        PaywallUi.drawPaywallWidget(this, modifier)
    }
}
