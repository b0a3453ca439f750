/*
 * Serializable grid widget model, tagged trust_marker_grid_v0, that carries layout, background,
 * item and divider settings and plugs into the BaseWidget contract. Identity and attributes are
 * read straight from widgetId and eventParams. Rendering is handed to the composable imported as
 * TrustMarkerGridContent, with this model and the given modifier.
 */
package paywall.model

import paywall.model.TrustMarkerGridDividerV0 as TrustMarkerGridDivider
import paywall.model.TrustMarkerGridItemV0 as TrustMarkerGridItem
import app.navigation2.CtaComponent
import app.analytics8.VideoPlayer
import app.navigation2.BaseWidget
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import paywall.TrustMarkerGridWidget as TrustMarkerGridContent

@Serializable
@SerialName("trust_marker_grid_v0")
data class TrustMarkerGridWidget(
    @SerialName("widget_id") val widgetId: String? = null,
    @SerialName("event_params") override val eventParams: Map<String, @Contextual Any?>? = null,
    override val visible: Boolean = true,

    @SerialName("width_percent") override val widthPercent: Int = 100,
    @SerialName("has_gutter") override val hasGutter: Boolean = true,
    @SerialName("top_margin") override val topMargin: Int = 0,

    val height: Int? = null,
    @SerialName("has_bg") val hasBg: Boolean = false,
    @SerialName("bg_color") val bgColor: ColorComponentV0? = null,

    val items: List<TrustMarkerGridItem> = emptyList(),
    val divider: TrustMarkerGridDivider? = null,
    val inset: InsetsComponentV0? = null,
) : BaseWidget() {

    override val id: String? get() = widgetId
    fun getAttributes(): Map<String, Any?>? = eventParams

    /**
     * Reports the visible flag, so a hidden widget is never expanded.
     */
    fun isExpanded(): Boolean = visible

    /**
     * Returns this instance only when it is visible and holds at least one item; otherwise returns
     * null.
     */
    override fun copyElement(): BaseWidget? = if (visible && items.isNotEmpty()) this else null

    @Composable
    override fun renderContent(
        modifier: Modifier,
        expandState: VideoPlayer?,
        containerState: VideoPlayer?,
        copyContent: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        // The expandState, containerState and copyContent arguments are not passed on.
        TrustMarkerGridContent(this, modifier)
    }

    /**
     * Lists every constructor field; the label printed is TrustMarkerGridWidgetV0.
     */
    override fun toString(): String =
        "TrustMarkerGridWidgetV0(id=$widgetId, eventParams=$eventParams, visible=$visible, widthPercent=$widthPercent, " +
            "hasGutter=$hasGutter, topMargin=$topMargin, height=$height, hasBg=$hasBg, bgColor=$bgColor, items=$items, " +
            "divider=$divider, inset=$inset)"
}
