/*
 * Holds a page's detail rows, footnote, background color and divider color. Each row is typed Any
 * and is serialized through the contextual serializer that the format's module supplies.
 */
package app.lanvomex.model

import app.components.ColorComponent
import app.components.TitleComponent
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LanvomexDetailsPayload(
    val rows: List<@Contextual Any> = emptyList(),
    val footnote: TitleComponent? = null,
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
    @SerialName("divider_color") val dividerColor: ColorComponent? = null,
)
