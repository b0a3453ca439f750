/*
 * Describes a serializable consultation-card widget that draws an AstroConsultationCard. Card taps
 * and price taps both go through trackClick, which adds a click_type of "card" or "cta" to a copy
 * of the event params and passes it, with the CTA, to the caller's callback. A whole-widget click
 * handler from a composition local is attached to the modifier only when one is provided.
 */
package app.state4

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import components.AstroConsultationCard
import app.components.ClickPayload
import kotlinx.serialization.Serializable
import locals.LocalWidgetClickHandler
import app.analytics8.VideoPlayer
import modifiers.clickableWithoutRipple
import app.navigation2.BaseWidget
import app.navigation2.CtaComponent

@Serializable
data class AstroConsultationWidget(
    val payload: ClickPayload = ClickPayload(),
    val cta: CtaComponent? = null,
    override val widthPercent: Int = 100,
    override val id: String? = null,
    override val eventParams: Map<String, String>? = null,
    override val topMargin: Int = 8,
    override val visible: Boolean = true,
    override val hasGutter: Boolean = false
) : BaseWidget() {

    /**
     * Returns null for a hidden widget or a payload without data; otherwise it returns this same
     * instance, not a copy.
     */
    override fun copyElement(): BaseWidget? {
        if (!visible) return null
        if (payload.data == null) return null
        return this
    }

    /** Passes the CTA on with a copy of this widget whose event params carry the click type. */
    fun trackClick(clickType: String, onEvent: ((CtaComponent, AstroConsultationWidget) -> Unit)?) {
        if (cta != null && onEvent != null) {
            onEvent(
                cta,
                this.copy(eventParams = this.eventParams.orEmpty() + ("click_type" to clickType))
            )
        }
    }

    @Composable
    override fun renderContent(
        modifier: Modifier,
        videoPlayer: VideoPlayer?,
        audioPlayer: VideoPlayer?,
        onCtaClick: ((CtaComponent?, BaseWidget) -> Unit)?,
    ) {
        val onWidgetClick = LocalWidgetClickHandler.current
        val onCardClick = { trackClick("card", onCtaClick) }
        val onButtonClick = { trackClick("cta", onCtaClick) }
        // Without a handler the incoming modifier is used unchanged, so only the card's own taps
        // react.
        val cardModifier = if (onWidgetClick == null) {
            modifier
        } else {
            modifier.clickableWithoutRipple(onClick = { onWidgetClick(this@AstroConsultationWidget) })
        }
        AstroConsultationCard(
            payload = payload,
            onClick = onCardClick,
            onPriceClick = onButtonClick,
            modifier = cardModifier
        )
    }
}
