/*
 * Grid cell model whose parts are all optional. A missing selected key gives false, and the
 * bg_color key fills bgColor.
 */
package app.ralmeto.model

import app.components.BorderComponent
import app.components.ColorComponent
import app.components.CtaComponent
import app.components.MediaComponent
import app.components.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class HoroscopeGridItem(
    val title: TitleComponent? = null,
    val image: MediaComponent? = null,
    val cta: CtaComponent? = null,
    val border: BorderComponent? = null,
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
    val selected: Boolean = false
)
