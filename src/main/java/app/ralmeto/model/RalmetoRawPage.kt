package app.ralmeto.model

import app.components.ColorComponent
import app.components.MediaComponent
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * Every field has a default, so a page decodes even when any key is absent; cards are resolved
 * through a contextual serializer supplied at runtime.
 */
@Serializable
data class RalmetoRawPage(
    val id: String = "",
    val cards: List<@Contextual Pine> = emptyList(),
    val bgColor: ColorComponent? = null,
    val bgImage: MediaComponent? = null,
    val isLastPage: Boolean = false,
    val metaData: JsonObject? = null
)
