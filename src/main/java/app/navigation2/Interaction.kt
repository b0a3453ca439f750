/*
 * Defines the serializable "interaction" widget, which renders one icon-media row with a
 * shimmering prompt and reports taps together with its own cta and itself. renderContent adapts
 * the caller's two-argument handler into the row's click callback. InteractionContent resolves the
 * shimmer colour and the prompt text before it delegates drawing to iconMediaRow. copyElement
 * makes a copy only when the widget is visible and its cta copies to a non-null value.
 */
package app.navigation2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.analytics8.VideoPlayer
import app.navigation2.MediaComponent as BannerItem
import components.iconMediaRow
import components.parseHexColor
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.theme.LocalAppTheme

@Serializable
@SerialName("interaction")
data class InteractionComponent(
    @SerialName("icon_media") val iconMedia: BannerItem,
    @SerialName("fx_media") val fxMedia: BannerItem? = null,
    val text: String,
    @SerialName("prompt_text") val promptText: String? = null,
    @SerialName("prompt_shimmer_color") val promptShimmerColor: String? = null,
    val cta: CtaComponent,
    @SerialName("show_active_animation") val showActiveAnimation: Boolean = false,
    override val widthPercent: Int = 100,
    override val id: String? = null,
    @SerialName("event_params") override val eventParams: Map<String, String>? = null,
    @SerialName("top_margin") override val topMargin: Int = 24,
    override val visible: Boolean = true,
    @SerialName("has_gutter") override val hasGutter: Boolean = true,
) : BaseWidget() {
    /**
     * A null onCtaClick stays null, so the row gets no click handler. Otherwise the row's own
     * deeplink and params are ignored in favour of cta and this.
     */
    @Composable
    override fun renderContent(
        modifier: Modifier,
        fxSlider: VideoPlayer?,
        fxSwipeUp: VideoPlayer?,
        onCtaClick: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        // A tap on the row reports this component's cta (its deeplink) and the component (its eventParams).
        InteractionContent(
            modifier = modifier,
            onCtaClick = onCtaClick?.let { handler -> { _, _ -> handler(cta, this) } }
        )
    }

    @Composable
    private fun InteractionContent(
        modifier: Modifier, onCtaClick: ((deeplink: String?, eventParams: Map<String, String>?) -> Unit)?,
    ) {
        // Falls back to the theme colour when no usable shimmer colour is given
        val shimmerColor = promptShimmerColor?.parseHexColor()?.takeIf { it != Color.Unspecified }
            ?: LocalAppTheme.current.colors.textColor
        // hasText is false only for an empty string; a blank text such as " " still counts as
        // text.
        val hasText = text.isNotEmpty()
        // With text "Shop" and no promptText, the prompt is "Tap for Shop"; an empty text gives
        // "Tap for ".
        val displayPromptText = promptText ?: "Tap for $text"

        iconMediaRow(
            media = iconMedia,
            title = text,
            modifier = modifier,
            hasText = hasText,
            promptText = displayPromptText,
            shimmerColor = shimmerColor,
            shimmerSize = 88f,
            onCtaClick = onCtaClick
        )
    }

    /**
     * A hidden widget yields null, and so does a cta whose copy is null. Only cta is copied; every
     * other field is passed on as it is.
     */
    override fun copyElement(): BaseWidget? {
        return if (visible) cta.copyElement()?.let {
            InteractionComponent(
                iconMedia, fxMedia, text, promptText, promptShimmerColor, it as CtaComponent,
                showActiveAnimation, widthPercent, id, eventParams, topMargin, visible, hasGutter,
            )
        } else null
    }

    /**
     * Expansion is read straight from the visible flag.
     */
    fun isExpanded(): Boolean = visible

    fun getAttributes(): Map<String, String>? {
        return eventParams
    }
}
