/*
 * Holds the state of a trust-marker strip widget: layout, background, border, inset, media and
 * title settings. Every property has a default, so any of them may be absent from serialized
 * input. As a BaseWidget, it renders through renderTrustMarkerStrip and decides in copyElement
 * whether it has anything to show.
 */
package paywall.model

import app.navigation2.CtaComponent
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.components.MediaComponent
import kotlinx.serialization.Serializable
import paywall.renderTrustMarkerStrip
import kotlinx.serialization.Contextual
import app.navigation2.BaseWidget
import app.navigation2.TextComponent
import app.analytics8.VideoPlayer

@Serializable
data class TrustMarkerStripV1State(
    override val id: String? = null,
    override val eventParams: Map<String, @Contextual Any>? = null,
    override val visible: Boolean = true,
    override val widthPercent: Int = 100,
    override val hasGutter: Boolean = true,
    override val topMargin: Int = 0,
    val hasBg: Boolean = false,
    val bgColor: ColorComponentV0? = null,
    val border: BorderComponentV0? = null,
    val borderColor: ColorComponentV0? = null,
    val inset: InsetsComponentV0? = null,
    val mediaPosition: String = "leading",
    val media: MediaComponent? = null,
    val title: TextComponent? = null,
    val overlapPercent: Int = 0
): BaseWidget() {

    @Composable
    override fun renderContent(
        modifier: Modifier,
        videoView: VideoPlayer?,
        audioView: VideoPlayer?,
        viewHidden: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        // Only the widget and the modifier are passed on; the video, audio and viewHidden
        // arguments are not used here.
        renderTrustMarkerStrip(widget = this, modifier = modifier)
    }

    override fun copyElement(): BaseWidget? {
        // Returns this only when visible is true and there is a title or a non-blank media url.
        // For example, a visible strip with no title and a media url of "  " returns null, as does
        // one whose media is null.
        return if (this.visible && (this.title != null || !this.media?.url.isNullOrBlank())) this else null
    }

    /**
     * Lists all fifteen constructor properties in declaration order.
     */
    override fun toString(): String {
        return "TrustMarkerStripWidgetV1(id=$id, eventParams=$eventParams, visible=$visible, widthPercent=$widthPercent" +
            ", hasGutter=$hasGutter, topMargin=$topMargin, hasBg=$hasBg, bgColor=$bgColor, border=$border" +
            ", borderColor=$borderColor, inset=$inset, mediaPosition=$mediaPosition, media=$media, title=$title" +
            ", overlapPercent=$overlapPercent)"
    }
}
