/*
 * Decodes an "astro_addon" widget whose payload feeds an AstroAddOnCard. copyElement returns
 * either the widget itself or null, and renderContent hands the payload, a click callback and the
 * modifier to the card.
 */
package app.widgets

import app.navigation2.CtaComponent
import app.analytics8.VideoPlayer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import cart.AstroAddOnPayload
import astroui.AstroAddOnCard
import app.navigation2.BaseWidget
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so an entry may omit any of them; widthPercent falls back to 100 and
 * visible to true.
 */
@Serializable
@SerialName("astro_addon")
data class AstroAddOnWidget(
    val payload: AstroAddOnPayload = AstroAddOnPayload(),
    override val id: String? = null,
    @SerialName("width_percent") override val widthPercent: Int = 100,
    @SerialName("event_params") override val eventParams: Map<String, String>? = null,
    @SerialName("top_margin") override val topMargin: Int = 0,
    override val visible: Boolean = true,
    @SerialName("has_gutter") override val hasGutter: Boolean = false,
) : BaseWidget() {

    // Shown only while visible and the payload carries its content.
    override fun copyElement(): BaseWidget? {
        // A missing item hides the widget even when visible is true.
        return if (visible && payload.item != null) this else null
    }

    @Composable
    override fun renderContent(
        modifier: Modifier,
        layout: VideoPlayer?,
        parentLayout: VideoPlayer?,
        onEvent: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        // The lambda is keyed on onEvent and this, so a new callback or a changed widget gives a
        // new lambda. A click sends payload.item?.cta, which is null when item is missing, along
        // with this widget.
        val onClick: () -> Unit = remember(onEvent, this) { { onEvent?.invoke(payload.item?.cta, this) } }
        AstroAddOnCard(payload, onClick, modifier)
    }
}
