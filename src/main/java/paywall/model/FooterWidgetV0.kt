package paywall.model

import app.analytics8.VideoPlayer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.serialization.Serializable
import paywall.PaywallFooter
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent
import app.navigation2.TextComponent
import widget.WidgetContext

/**
 * Footer widget; when visible is false it reports itself hidden and asVisible returns null so it
 * can be dropped.
 */
@Serializable
data class FooterWidgetV0(
    override val id: String? = null,
    override val eventParams: Map<String, String>? = null,
    override val visible: Boolean = true,
    override val widthPercent: Int = 100,
    override val hasGutter: Boolean = true,
    override val topMargin: Int = 0,
    val bottomMargin: Int = 0,
    val cta: CtaComponent? = null,
    val footerText: TextComponent? = null,
) : BaseWidget() {

    val isVisible: Boolean
        get() = visible

    override fun copyElement(): BaseWidget? {
        // Returning null rather than this lets callers filter hidden widgets from a list.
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
        // Rendering is delegated to PaywallFooter; the context arguments are dropped, and content
        // is passed through unchanged.
        PaywallFooter.showFooter(this, modifier, content)
    }

}
