/*
 * Serializable widget registered under the polymorphic name section_header_widget_v1. It joins
 * BaseWidget's shared layout fields with a title and two optional media icons. copyElement decides
 * whether the widget is kept, and renderContent hands all drawing to PaywallSectionHeaderV1.
 */
package paywall.model

import app.navigation2.CtaComponent
import app.analytics8.VideoPlayer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.MediaComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import paywall.PaywallSectionHeaderV1
import app.navigation2.BaseWidget
import app.navigation2.TextComponent

// Section header: optional iconLeading + optional title + optional iconTrailing, with a
// single scalar `padding`. The widget is only shown when `visible` is true and a title is set.
@Serializable
@SerialName("section_header_widget_v1")
data class SectionHeaderWidgetV1(
    @SerialName("widget_id") override val id: String? = null,
    @SerialName("event_params") override val eventParams: Map<String, String>? = null,
    override val visible: Boolean = true,
    @SerialName("width_percent") override val widthPercent: Int = 100,
    @SerialName("has_gutter") override val hasGutter: Boolean = true,
    @SerialName("top_margin") override val topMargin: Int = 0,
    val title: TextComponent? = null,
    @SerialName("icon_leading") val iconLeading: MediaComponent? = null,
    @SerialName("icon_trailing") val iconTrailing: MediaComponent? = null,
    val padding: Int = 8,
) : BaseWidget() {
    /**
     * Returns this same instance rather than a copy, and null drops the widget; for example,
     * visible = true with title = null gives null.
     */
    override fun copyElement(): BaseWidget? =
        if (visible && title != null) this else null

    @Composable
    override fun renderContent(
        modifier: Modifier,
        state: VideoPlayer?,
        parentState: VideoPlayer?,
        onEvent: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        // The player states and the onEvent callback are ignored, so this header handles no CTA
        // events here.
        PaywallSectionHeaderV1.sectionHeaderV1Content(this, modifier)
    }
}
