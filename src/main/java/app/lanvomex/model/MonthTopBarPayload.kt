/*
 * Holds a month top bar's nullable title, subtitle, location, two CTAs and two colours, each
 * defaulting to null so any key may be missing.
 */
package app.lanvomex.model

import app.components.ColorComponent
import app.components.CtaComponent
import app.components.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MonthTopBarPayload(
    val title: TitleComponent? = null,
    val subtitle: TitleComponent? = null,
    val location: TitleComponent? = null,
    @SerialName("subtitle_cta") val subtitleCta: CtaComponent? = null,
    @SerialName("location_cta") val locationCta: CtaComponent? = null,
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
    @SerialName("icon_color") val iconColor: ColorComponent? = null,
)
