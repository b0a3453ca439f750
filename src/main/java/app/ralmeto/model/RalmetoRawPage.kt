package app.ralmeto.model

import app.components.ColorComponent
import app.components.MediaComponent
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
    val bgColor: ColorComponent? = null,
    val bgImage: MediaComponent? = null,
    val isLastPage: Boolean = false,
    val metaData: JsonObject? = null
)
