/*
 * A serializable BaseWidget that holds an optional section title and a list of media items, and
 * hands itself with the modifier to FaqList for drawing.
 */
package app.widgets

import app.navigation2.CtaComponent
import app.analytics8.VideoPlayer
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
    override val visible: Boolean = true,
    override val hasGutter: Boolean = false,
) : BaseWidget() {
    /**
     * Checks only the visible flag, not whether items is empty.
     */
    fun isVisible(): Boolean = visible

    /**
     * Returns the widget itself only when it is visible and has at least one item. For example,
     * visible = true with an empty items list yields null.
     */
    override fun copyElement() = if (visible && items.isNotEmpty()) this else null

    @Composable
    override fun renderContent(
        modifier: Modifier,
        actions: VideoPlayer?,
        entity: VideoPlayer?,
        onBannerEvent: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        FaqList(this, modifier)
    }
}
