package app.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.layout.ComponentEntity
import app.navigation2.MediaComponent as BannerItem
import app.navigation2.BaseWidget
import app.util5.FaqList
import kotlinx.serialization.Serializable

@Serializable
data class FaqWidget(
    val sectionTitle: SectionTitle? = null,
    val items: List<BannerItem>,
    override val id: String? = null,
    override val widthPercent: Int = 100,
    override val eventParams: Map<String, String>? = null,
    override val topMargin: Int = 0,
    val visible: Boolean = true,
    override val hasGutter: Boolean = false,
) : BaseWidget() {
    override fun isVisible(): Boolean = visible

    /**
     * Yields null when the widget is hidden or items is empty. A null sectionTitle does not affect
     * the result.
     */
    override fun copyElement() = if (visible && items.isNotEmpty()) this else null

    @Composable
    override fun renderContent(
        modifier: Modifier,
        actions: ComponentEntity,
        entity: ComponentEntity,
        onBannerEvent: suspend (WidgetInternalEvent) -> Unit,
    ) {
        FaqList(this, modifier)
    }
}
