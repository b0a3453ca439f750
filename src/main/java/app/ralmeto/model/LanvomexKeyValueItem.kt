package app.ralmeto.model

import app.components.ColorComponent
import app.components.CtaComponent
import app.components.IconComponent
import app.components.BorderComponent
import app.components.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Lanvomex row: a key/value pair of titles with optional title, CTA, icon, background and border;
 * all fields default to null.
 */
@Serializable
data class LanvomexKeyValueItem(
    val key: TitleComponent? = null,
    val value: TitleComponent? = null,
    val title: TitleComponent? = null,
    val cta: CtaComponent? = null,
    val icon: IconComponent? = null,
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
    val border: BorderComponent? = null,
) {
    /**
     * Empty companion kept as an extension point for static members.
     */
    companion object
}
