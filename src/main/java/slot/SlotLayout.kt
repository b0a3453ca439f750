package slot

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.analytics8.VideoPlayer
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent

/**
 * The slot one widget renders in: it hands the modifier, the screen's two players and the cta
 * handler to the widget's own content. Width fraction, top margin and gutter are not applied here:
 * the screen's rows (cart/SectionItemsRenderer) apply them before RenderElement, and widgets that
 * size themselves (Cta, Banner, Header) apply their width fraction in renderContent; a media slot
 * inside a banner or tile takes the modifier its parent gives.
 */
@Composable
fun SlotLayout(
    modifier: Modifier = Modifier,
    eventSplitFlow: VideoPlayer?,
    socketSplitFlow: VideoPlayer?,
    onCtaClick: ((CtaComponent?, BaseWidget) -> Unit)?,
    baseWidget: BaseWidget,
) {
    baseWidget.renderContent(modifier, eventSplitFlow, socketSplitFlow, onCtaClick)
}
