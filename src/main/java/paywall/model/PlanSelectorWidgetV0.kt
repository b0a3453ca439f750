/*
 * Defines the serializable plan selector widget, decoded under the type name
 * "plan_selector_widget_v0". It gives itself an id, drops out when hidden or empty, reports the
 * key of the selected item, and renders through PlanSelectorContainer.
 */
package paywall.model

import app.navigation2.CtaComponent
import app.analytics8.VideoPlayer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.navigation2.BaseWidget
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import paywall.PlanSelectorContainer

@Serializable
@SerialName("plan_selector_widget_v0")
data class PlanSelectorWidgetV0(
    @SerialName("widget_id") override val id: String? = null,
    @SerialName("event_params") override val eventParams: Map<String, String>? = null,
    override val visible: Boolean = true,
    @SerialName("width_percent") override val widthPercent: Int = 100,
    @SerialName("has_gutter") override val hasGutter: Boolean = true,
    @SerialName("top_margin") override val topMargin: Int = 0,
    val items: List<PlanItem> = emptyList(),
    val theme: PlanThemeV0? = null,
    val inset: InsetsComponentV0? = null,
) : BaseWidget() {

    /**
     * Without a widget_id, the id is "plan_selector_" followed by the hash code of the item list.
     */
    fun resolveId(): String = id ?: "plan_selector_${items.hashCode()}"

    /**
     * Returns this same instance, not a copy, only when it is visible and has at least one item.
     * Otherwise it returns null.
     */
    override fun copyElement(): BaseWidget? =
        if (visible && items.isNotEmpty()) this else null

    // Falls back to the first item when none is marked as selected.
    fun selectedLabel(): String {
        // indexOfFirst gives -1 when no item is "selected", and coerceAtLeast turns that into 0.
        val idx = items.indexOfFirst { it.state == "selected" }.coerceAtLeast(0)
        // With an empty list, getOrNull(0) is null, so the result is "0:".
        return items.getOrNull(idx)?.itemKey(idx) ?: "$idx:"
    }

    @Composable
    override fun renderContent(
        modifier: Modifier,
        elementSummary: VideoPlayer?,
        elements: VideoPlayer?,
        eventPublisher: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        // The player and publisher arguments are not used. Only this widget and the modifier reach
        // the container.
        PlanSelectorContainer(widget = this, modifier = modifier)
    }
}
