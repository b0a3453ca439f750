/*
 * Defines a serializable "item_third" widget, a third of the width (33 percent) by default, that
 * stacks optional media, title and subtitle in a column. Taps anywhere on the column are reported
 * through onCtaClick together with the widget's cta. copyElement builds a new instance from copies
 * of each child, so hidden parts drop out of the result.
 */
package app.navigation2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.analytics8.VideoPlayer as SplitFlow
import app.navigation2.MediaComponent as BannerItem
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import slot.SlotLayout
import text.TextComponentContent

@Serializable
@SerialName("item_third")
data class ItemThirdComponent(
    val title: TextComponent? = null,
    @SerialName("sub_title") val subTitle: TextComponent? = null,
    val media: BannerItem? = null,
    val cta: CtaComponent? = null,
    @SerialName("width_percent") override val widthPercent: Int = 33,
    override val id: String? = null,
    @SerialName("event_params") override val eventParams: Map<String, String>? = null,
    @SerialName("top_margin") override val topMargin: Int = 24,
    override val visible: Boolean = true,
    @SerialName("has_gutter") override val hasGutter: Boolean = true
) : BaseWidget() {

    @Composable
    override fun renderContent(
        modifier: Modifier,
        eventSplitFlow: SplitFlow?,
        socketSplitFlow: SplitFlow?,
        onCtaClick: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        Column(
            modifier = modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null
            ) {
                // cta may be null, and the callback still receives it along with this widget.
                onCtaClick?.invoke(cta, this@ItemThirdComponent)
            }
        ) {
            if (media != null) {
                Box {
                    // The media is laid out through SlotLayout with no click callback of its own.
                    // Clicks for this widget are reported by the column's handler above.
                    SlotLayout(
                        modifier = Modifier,
                        eventSplitFlow = eventSplitFlow,
                        socketSplitFlow = socketSplitFlow,
                        onCtaClick = null,
                        baseWidget = media,
                    )
                }
            }
            // Each spacer is emitted only with its text, so absent parts leave no gap. For
            // example, media plus a title alone gives media, 8 dp, then the title.
            if (title != null) {
                Spacer(Modifier.height(8.dp))
                TextComponentContent(textComponent = title)
            }

            if (subTitle != null) {
                Spacer(Modifier.height(4.dp))
                TextComponentContent(textComponent = subTitle)
            }
        }
    }

    override fun copyElement(): BaseWidget? {
        // A hidden widget yields null so that callers can leave it out.
        if (this.visible.not()) return null
        // Each child is copied through its own copyElement. The as? cast turns a null copy (a
        // hidden child) or a copy of another type into null, so that part is dropped. eventParams
        // is passed by reference, not copied.
        return ItemThirdComponent(
            title = this.title?.copyElement() as? TextComponent,
            subTitle = this.subTitle?.copyElement() as? TextComponent,
            media = this.media?.copyElement() as? BannerItem,
            cta = this.cta?.copyElement() as? CtaComponent,
            widthPercent = this.widthPercent,
            id = this.id,
            eventParams = this.eventParams,
            topMargin = this.topMargin,
            visible = this.visible,
            hasGutter = this.hasGutter
        )
    }
}
