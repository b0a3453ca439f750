/*
 * Serializable group of timing items with an optional title, colors and cta. Every field has a
 * default, so an empty object decodes; bg_color and label_color are snake_case keys.
 */
package app.lanvomex.model

import app.components.ColorComponent
import app.components.CtaComponent
import app.components.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public data class TimingGroup(
    public val title: TitleComponent? = null,
    public val items: List<TimingItem> = emptyList(),
    @SerialName("bg_color") public val bgColor: ColorComponent? = null,
    @SerialName("label_color") public val labelColor: ColorComponent? = null,
    public val cta: CtaComponent? = null,
)
