/*
 * Describes a serializable banner widget, tagged "banner", that holds one MediaComponent and an
 * optional CTA. renderContent sizes a Box by widthFraction and makes it tappable only when cta is
 * set. It then hands first, second and media to SlotLayout inside that box.
 */
package app.navigation2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.analytics8.VideoPlayer as SplitFlow
import slot.SlotLayout

@Serializable
@SerialName("banner")
data class BannerComponent(
    val media : MediaComponent,
    val cta: CtaComponent? = null,
    @SerialName("width_percent") override val widthPercent: Int = 100,
    override val id: String? = null,
    @SerialName("event_params") override val eventParams: Map<String, String>? = null,
    @SerialName("top_margin") override val topMargin : Int = 24,
    override val visible : Boolean = true,
    @SerialName("has_gutter") override val hasGutter : Boolean = true
) : BaseWidget() {

    @Composable
    override fun renderContent(
        modifier: Modifier,
        first: SplitFlow?,
        second: SplitFlow?,
        parent: ((CtaComponent?, BaseWidget) -> Unit)?
    ) {
        val base = modifier.fillMaxWidth(fraction = widthFraction)
        // With a cta, a tap anywhere on the box calls parent with that cta and this banner.
        // indication = null draws no ripple, and remember keeps one interaction source across
        // recompositions. Without a cta the box takes no clicks, so parent is never called.
        val slotModifier = if (cta != null) {
            base.then(
                Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) { parent?.invoke(cta, this) }
            )
        } else base
        Box(slotModifier) {
           SlotLayout(
               Modifier.fillMaxWidth(),
               first,
               second,
               null,
               media
           )

        }
    }


}
