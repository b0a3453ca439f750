package paywall.model

import app.navigation2.CtaComponent
import app.analytics8.VideoPlayer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.MediaComponent
import kotlinx.serialization.Serializable
import paywall.PaywallSectionHeaderV1
import app.navigation2.BaseWidget
import app.navigation2.TextComponent
import widgets.WidgetState

// Section header: optional iconLeading + optional title + optional iconTrailing, with a
// single scalar `padding`. The widget is only shown when `visible` is true and a title is set.
@Serializable
data class SectionHeaderWidgetV1(
    override val id: String? = null,
    override val eventParams: Map<String, String>? = null,
    override val visible: Boolean = true,
    override val widthPercent: Int = 100,
    override val hasGutter: Boolean = true,
    override val topMargin: Int = 0,
    val title: TextComponent? = null,
    val iconLeading: MediaComponent? = null,
    val iconTrailing: MediaComponent? = null,
    val padding: Int = 8,
) : BaseWidget() {
    /**
     * Returns this widget only when visible and a title is set; a visible widget with no title is
     * dropped here even though isVisible() reports true.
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
        // Rendering is left entirely to PaywallSectionHeaderV1, which receives the whole widget
        // and the caller's modifier.
        PaywallSectionHeaderV1(this, modifier)
    }
}
