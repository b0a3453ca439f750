package app.ralmeto.model

import app.components.ColorComponent
import app.components.MediaComponent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Every field has a default, so a page decodes even when any key is absent; each card stays in
 * its wire shape until the collector turns it into a page block.
 */
@Serializable
data class RalmetoRawPage(
    val id: String = "",
    val cards: List<RalmetoRawCard> = emptyList(),
    @SerialName("bg_color") val bgColor: ColorComponent? = null,
    @SerialName("bg_image") val bgImage: MediaComponent? = null,
    @SerialName("is_last_page") val isLastPage: Boolean = false,
    @SerialName("meta_data") val metaData: JsonObject? = null
)
