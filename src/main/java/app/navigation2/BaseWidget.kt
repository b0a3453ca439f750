/*
 * Base for serializable widgets that draw their own content. Subclasses supply renderContent and
 * their gutter, margin and width values, while RenderElement hands layout to SlotLayout with the
 * widget itself.
 */
package app.navigation2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.analytics8.VideoPlayer as SplitFlow
import kotlinx.serialization.Serializable
import slot.SlotLayout

@Serializable
abstract class BaseWidget : ScreenElement() {
    @Composable
    abstract fun renderContent(
        modifier: Modifier,
        eventSplitFlow: SplitFlow?,
        socketSplitFlow: SplitFlow?,
        onCtaClick: ((CtaComponent?, BaseWidget) -> Unit)?,
    )
    abstract val hasGutter: Boolean
    abstract val topMargin: Int
    abstract val widthPercent: Int

    /**
     * Divides by the float 100f so that 33 gives 0.33f and 100 gives 1.0f. Integer division would
     * truncate 33 to 0.
     */
    val widthFraction: Float
        get() = widthPercent / 100f

    @Composable
    override fun RenderElement(
        modifier: Modifier,
        eventSplitFlow: SplitFlow?,
        socketSplitFlow: SplitFlow?,
        onCtaClick: (CtaComponent?, BaseWidget) -> Unit,
        onSectionCtaClick: (CtaComponent?, Section?) -> Unit,
    ) {
        SlotLayout(
            modifier = modifier,
            eventSplitFlow = eventSplitFlow,
            socketSplitFlow = socketSplitFlow,
            onCtaClick = onCtaClick,
            baseWidget = this
        )
    }

    /**
     * A hidden widget yields null. A visible one returns this same instance, not a copy.
     */
    override fun copyElement(): BaseWidget? {
        if (this.visible.not()) return null
        return this
    }
}
