/*
 * Holds SunMoonItem entries, imported under an alias, plus optional colors keyed bg_color and
 * border_color; missing items decode as an empty list.
 */
package app.lanvomex.model

import app.components.ColorComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import app.lanvomex.model.SunMoonItem as SunMoonListLanvomexRenderable

@Serializable
data class SunMoonPayload(
    val items: List<SunMoonListLanvomexRenderable> = emptyList(),
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
    @SerialName("border_color") val borderColor: ColorComponent? = null
)
