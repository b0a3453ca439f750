package app.lanvomex.model

import app.components.ColorComponent
import app.components.CtaComponent
import app.components.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Payload for date-navigator card.
 */
@Serializable
data class DateNavigatorPayload(
    val title: TitleComponent? = null,
    @SerialName("prev_cta") val prevCta: CtaComponent? = null,
    @SerialName("next_cta") val nextCta: CtaComponent? = null,
    @SerialName("border_color") val borderColor: ColorComponent? = null,
    @SerialName("icon_color") val iconColor: ColorComponent? = null
)
