package app.navigation2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.analytics8.VideoPlayer
import kotlinx.serialization.Serializable

/**
 * One element of a server-driven screen: a widget or a section of widgets. Its serializer is the
 * polymorphic one; the SerializersModule lists the subclasses.
 */
@Serializable
abstract class ScreenElement {
    abstract val id: String?
    abstract val visible: Boolean
    abstract val eventParams: Map<String, Any?>?

    /**
     * A hidden element copies to null, so lists can drop it before rendering.
     */
    abstract fun copyElement(): ScreenElement?

    /**
     * The two players are the screen's; widgets that show video play into them.
     */
    @Composable
    abstract fun RenderElement(
        modifier: Modifier,
        eventSplitFlow: VideoPlayer?,
        socketSplitFlow: VideoPlayer?,
        onCtaClick: (CtaComponent?, BaseWidget) -> Unit,
        onSectionCtaClick: (CtaComponent?, Section?) -> Unit,
    )
}
