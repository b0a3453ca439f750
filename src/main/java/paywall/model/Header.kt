package paywall.model

import app.navigation2.CtaComponent
import app.analytics8.VideoPlayer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement
import paywall.PaywallHeader
import widgetlayout.LayoutSpec
import app.navigation2.BaseWidget
import app.navigation2.TextComponent

/**
 * Paywall header widget. Its defaults give a full-width block with a gutter, a top margin of 24,
 * no background and an empty title list.
 */
@Serializable
data class HeaderTitleWidgetV0(
    override val id: String? = null,
    override val eventParams: Map<String, JsonElement>? = null,
    override val visible: Boolean = true,
    override val widthPercent: Int = 100,
    override val hasGutter: Boolean = true,
    override val topMargin: Int = 24,
    val position: Int = 0,
    val hasBg: Boolean = false,
    val bgColor: ColorComponentV0? = null,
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
        // Drawing is delegated to PaywallHeader. layoutSpec, parentLayoutSpec and content are not
        // used here.
        PaywallHeader(this, modifier)
    }

}
