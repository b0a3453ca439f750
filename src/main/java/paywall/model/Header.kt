/*
 * Declares a header widget that decodes under the "header_title_widget_v0" type name and draws
 * itself by passing itself and the given modifier to the paywall header renderer. The layout
 * fields override BaseWidget, while position, background, border, title and subtitle belong to
 * this widget alone.
 */
package paywall.model

import app.navigation2.CtaComponent
import app.analytics8.VideoPlayer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import paywall.renderHeader as PaywallHeader
import paywall.model.SubtitleV0 as HeaderSubtitle
import kotlinx.serialization.SerialName
import app.navigation2.BaseWidget
import app.navigation2.TextComponent

/**
 * Keys missing from the input take these defaults, so an object holding only a title decodes as
 * visible, at 100 percent width, with a gutter and a top margin of 24.
 */
@Serializable
@SerialName("header_title_widget_v0")
data class HeaderTitleWidgetV0(
    @SerialName("widget_id") override val id: String? = null,
    @SerialName("event_params") override val eventParams: Map<String, JsonElement>? = null,
    override val visible: Boolean = true,
    @SerialName("width_percent") override val widthPercent: Int = 100,
    @SerialName("has_gutter") override val hasGutter: Boolean = true,
    @SerialName("top_margin") override val topMargin: Int = 24,
    val position: Int = 0,
    @SerialName("has_bg") val hasBg: Boolean = false,
    @SerialName("bg_color") val bgColor: ColorComponentV0? = null,
    val border: BorderComponentV0? = null,
    val title: List<TextComponent> = emptyList(),
    val subtitle: HeaderSubtitle? = null
) : BaseWidget() {

    // Hidden widgets are dropped from the rendered list.
    override fun copyElement(): BaseWidget? = if (visible) this else null

    @Composable
    override fun renderContent(
        modifier: Modifier,
        layoutSpec: VideoPlayer?,
        parentLayoutSpec: VideoPlayer?,
        content: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        PaywallHeader(this, modifier)
    }

}
