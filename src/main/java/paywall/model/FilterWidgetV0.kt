package paywall.model

import app.navigation2.CtaComponent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.analytics8.VideoPlayer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import paywall.PaywallFilterComponents.filterContainer
import app.navigation2.BaseWidget

@Serializable
data class FilterWidgetV0(
    @SerialName("widget_id") override val id: String? = null,
    @SerialName("event_params") override val eventParams: Map<String, String>? = null,
    @SerialName("is_visible") override val visible: Boolean = true,
    @SerialName("width_percent") override val widthPercent: Int = 100,
    @SerialName("has_gutter") override val hasGutter: Boolean = true,
    @SerialName("top_margin") override val topMargin: Int = 0,
    @SerialName("filter_type") val filterType: String? = null,
    @SerialName("is_scrollable") val isScrollable: Boolean = true,
    val height: Int? = null,
    @SerialName("has_bg") val hasBg: Boolean = false,
    @SerialName("bg_color") val bgColor: ColorComponentV0? = null,
    @SerialName("item_config") val itemConfig: FilterItemConfigV0? = null,
    val items: List<FilterItemV0> = emptyList(),
) : BaseWidget() {

    @Composable
    override fun renderContent(
        modifier: Modifier,
        player: VideoPlayer?,
        imagePlayer: VideoPlayer?,
        content: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        filterContainer(this, modifier)
    }

    /**
     * A filter with no chips is dropped even when visible. filterType, height and the other
     * settings do not keep it on screen by themselves.
     */
    override fun copyElement(): BaseWidget? = when {
        !visible -> null
        items.isEmpty() -> null
        else -> this
    }
}
