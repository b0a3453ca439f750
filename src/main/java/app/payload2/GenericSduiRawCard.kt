package app.payload2

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Every field has a default, so a card missing any key still decodes; type falls back to an empty
 * string and the rest stay null or empty.
 */
@Serializable
data class GenericSduiRawCard(
    val type: String = "",
    val payload: JsonElement? = null,
    val metaData: Map<String, JsonElement> = emptyMap(),
    val selectedImageUrl: String? = null,
    val carouselData: JsonElement? = null,
    val additionalInfoV2: JsonElement? = null,
    val cta: JsonElement? = null,
    val recommended: Boolean? = null,
    val bestseller: Boolean? = null,
    val showAdditionalInfo: Boolean? = null,
)
