/*
 * Serializable widget holding a list of child widgets, an optional status tag and an auto-scroll
 * duration that defaults to 5,000 ms. Rendering passes the widget, the modifier and both params to
 * Logger2, along with a dispatch callback that forwards each event to onEvent together with this
 * widget.
 */
package app.widgets

import app.navigation2.CtaComponent
import app.analytics8.VideoPlayer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import params.WidgetParams
import app.logging2.Logger2
import app.components.MediaTagComponent
import app.navigation2.BaseWidget

@Serializable
data class BannerCarouselWidget(

    val items: List<BaseWidget>,
    val statusTag: MediaTagComponent? = null,
    val autoScrollDurationMs: Long = 5_000L,
    override val id: String? = null,
    override val widthPercent: Int = 100,
    override val eventParams: Map<String, @Contextual Any?>? = null,
    override val topMargin: Int = 0,
    override val visible: Boolean = true,
    override val hasGutter: Boolean = false

) : BaseWidget() {

    /**
     * Read-only alias of eventParams with no state of its own.
     */
    val attributes: Map<String, Any?>?
        get() = eventParams
    /**
     * Mirrors visible and keeps no separate expanded state.
     */
    val isExpanded: Boolean
        get() = visible

    @Composable
    override fun renderContent(
        modifier: Modifier,
        params: VideoPlayer?,
        parentParams: VideoPlayer?,
        onEvent: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        // Remembered per onEvent and widget, so the callback keeps its identity across
        // recompositions. Events that are not CtaComponent reach onEvent as null, and nothing is
        // sent while onEvent is null.
        val onItemEvent = remember(onEvent, this) { { event: Any? -> onEvent?.invoke(event as? CtaComponent, this) } }
        Logger2(
            this,
            modifier,
            params,
            parentParams,
            dispatchAction = onItemEvent
        )
    }

    // Shown only while visible and holding at least one item
    override fun copyElement(): BaseWidget? = if (visible && items.isNotEmpty()) this else null
}
