package paywall.model

import app.navigation2.CtaComponent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.analytics8.VideoPlayer
import kotlinx.serialization.Serializable
import paywall.PaywallFilterComponents.filterContainer
import app.navigation2.BaseWidget

@Serializable
data class FilterWidgetV0(
    override val id: String? = null,
    override val eventParams: Map<String, String>? = null,
    override val visible: Boolean = true,
    override val widthPercent: Int = 100,
    override val hasGutter: Boolean = true,
    override val topMargin: Int = 0,
    val filterType: String? = null,
    val isScrollable: Boolean = true,
    val height: Int? = null,
    val hasBg: Boolean = false,
    val bgColor: ColorComponentV0? = null,
    val itemConfig: FilterItemConfigV0? = null,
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
