package app.lanvomex.model

import app.components.ColorComponent
import app.components.CtaComponent
import app.components.TitleComponent
import kotlinx.serialization.Serializable

/**
 * Plugin-generated serializer. All seven fields default to null, so any subset of keys decodes.
 */
@Serializable
data class MonthTopBarPayload(
    val title: TitleComponent? = null,
    val subtitle: TitleComponent? = null,
    val location: TitleComponent? = null,
    val subtitleCta: CtaComponent? = null,
    val locationCta: CtaComponent? = null,
    val bgColor: ColorComponent? = null,
    val iconColor: ColorComponent? = null,
)
