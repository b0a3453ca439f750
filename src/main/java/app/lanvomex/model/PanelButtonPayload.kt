/*
 * Describes a panel button: an optional title, call to action, background colour, icon colour and
 * TimingsShareCardPayload, with snake_case keys for the last three. Every property defaults to
 * null, so an empty object decodes into a button with nothing set.
 */
package app.lanvomex.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.components.ColorComponent
import app.components.CtaComponent
import app.components.TitleComponent

@Serializable
data class PanelButtonPayload(
    public val title: TitleComponent? = null,
    public val cta: CtaComponent? = null,
    @SerialName("bg_color") public val bgColor: ColorComponent? = null,
    @SerialName("icon_color") public val iconColor: ColorComponent? = null,
    @SerialName("share_card") public val shareCard: TimingsShareCardPayload? = null
) {


    public companion object
}
