/*
 * Defines a footer widget with an optional CTA, optional footer text and layout values. It is read
 * under the serial name footer_v0 with snake_case keys.
 */
package paywall.model

import app.analytics8.VideoPlayer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import paywall.showFooter
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent
import app.navigation2.TextComponent

@Serializable
@SerialName("footer_v0")
data class FooterWidgetV0(
    @SerialName("widget_id") override val id: String? = null,
    @SerialName("event_params") override val eventParams: Map<String, String>? = null,
    override val visible: Boolean = true,
    @SerialName("width_percent") override val widthPercent: Int = 100,
    @SerialName("has_gutter") override val hasGutter: Boolean = true,
    @SerialName("top_margin") override val topMargin: Int = 0,
    @SerialName("bottom_margin") val bottomMargin: Int = 0,
    val cta: CtaComponent? = null,
    @SerialName("footer_text") val footerText: TextComponent? = null,
) : BaseWidget() {

    val isVisible: Boolean
        get() = visible

    /**
     * Returns the widget itself when visible and null otherwise. No copy is made, so the caller
     * receives this same instance.
     */
    override fun copyElement(): BaseWidget? {
        return if (visible) this else null
    }

    // The two context arguments are not used by the footer.
    @Composable
    override fun renderContent(
        modifier: Modifier,
        context: VideoPlayer?,
        parentContext: VideoPlayer?,
        content: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        // Rendering is passed to showFooter with this widget, the modifier and the optional
        // callback unchanged.
        showFooter(this, modifier, content)
    }

}
