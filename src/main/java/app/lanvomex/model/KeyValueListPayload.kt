package app.lanvomex.model

import app.components.ColorComponent
import app.components.TitleComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A list of items with an optional footnote, background colour and divider colour. */
@Serializable
data class KeyValueListPayload(
    val items: List<KeyValueItem> = emptyList(),
    val footnote: TitleComponent? = null,
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
    @SerialName("divider_color") val dividerColor: ColorComponent? = null,
)
